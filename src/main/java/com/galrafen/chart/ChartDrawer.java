package com.galrafen.chart;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Draws line, bar and pie charts from a data bundle. Element 0 of a bundle is a map of titles:
 * "ChartTitle", and for line and bar charts "DomainTitle" and "RangeTitle" (axis labels; a missing
 * one leaves the axis unlabelled). For line and bar charts every further element is one series:
 * "SERIES" (its name), "DOMAIN" (String[] of category labels) and "RANGE" (Double[] of values at
 * the same positions; a null value is a gap). For pie charts every further element is one slice:
 * "DOMAIN" (its key) and "RANGE" (its Double value). The values of a category or key given
 * twice are added up, as reporttool.Report does for its own bundles, so the designer's preview
 * shows what the report shows. The background map holds the colours of the outer pane ("BACKGROUND_OP"), the plot
 * ("BACKGROUND_PLOT") and the legend ("BACKGROUND_LEGEND").
 */
public class ChartDrawer {

    private JFreeChart chart = null;

    public ChartDrawer() {
    }

    /**
     * @param background colour of the outer pane
     */
    public void drawLineChart(List bundle, Color background) {
        chart = ChartFactory.createLineChart(getTitle(bundle, "ChartTitle"), getTitle(bundle, "DomainTitle"),
                getTitle(bundle, "RangeTitle"), getCategoryDataset(bundle), PlotOrientation.VERTICAL, true, true, false);
        chart.setBackgroundPaint(background);
    }

    public void drawLineChart(List bundle, HashMap backgrounds) {
        drawLineChart(bundle, (Color) backgrounds.get("BACKGROUND_OP"));
        setBackgrounds(backgrounds);
    }

    /**
     * @param background colour of the outer pane
     */
    public void drawBarChart(List bundle, Color background) {
        chart = ChartFactory.createBarChart(getTitle(bundle, "ChartTitle"), getTitle(bundle, "DomainTitle"),
                getTitle(bundle, "RangeTitle"), getCategoryDataset(bundle), PlotOrientation.VERTICAL, true, true, false);
        chart.setBackgroundPaint(background);
    }

    public void drawBarChart(List bundle, HashMap backgrounds) {
        drawBarChart(bundle, (Color) backgrounds.get("BACKGROUND_OP"));
        setBackgrounds(backgrounds);
    }

    /**
     * @param background colour of the outer pane
     */
    public void drawPieChart(List bundle, Color background) {
        DefaultPieDataset dataset = new DefaultPieDataset();
        for (int i = 1; i < bundle.size(); i++) {
            Map slice = (Map) bundle.get(i);
            Comparable key = (Comparable) slice.get("DOMAIN");
            int index = dataset.getIndex(key);
            dataset.setValue(key, sum((index < 0) ? null : dataset.getValue(index), (Double) slice.get("RANGE")));
        }
        chart = ChartFactory.createPieChart(getTitle(bundle, "ChartTitle"), dataset, true, true, false);
        chart.setBackgroundPaint(background);
    }

    public void drawPieChart(List bundle, HashMap backgrounds) {
        drawPieChart(bundle, (Color) backgrounds.get("BACKGROUND_OP"));
        setBackgrounds(backgrounds);
    }

    /**
     * The chart of the last draw call, null before any.
     */
    public JFreeChart getChart() {
        return chart;
    }

    /**
     * A new panel showing the chart of the last draw call.
     */
    public ChartPanel getChartPanel() {
        return new ChartPanel(chart);
    }

    private static String getTitle(List bundle, String key) {
        return (String) ((Map) bundle.get(0)).get(key);
    }

    private static CategoryDataset getCategoryDataset(List bundle) {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (int i = 1; i < bundle.size(); i++) {
            Map series = (Map) bundle.get(i);
            String name = (String) series.get("SERIES");
            String[] domain = (String[]) series.get("DOMAIN");
            Double[] range = (Double[]) series.get("RANGE");
            for (int j = 0; j < domain.length; j++) {
                int row = dataset.getRowIndex(name);
                int column = dataset.getColumnIndex(domain[j]);
                Number old = (row < 0 || column < 0) ? null : dataset.getValue(row, column);
                dataset.addValue(sum(old, range[j]), name, domain[j]);
            }
        }
        return dataset;
    }

    /**
     * The sum of two values, a null one counting as none.
     */
    private static Number sum(Number old, Number value) {
        if (old == null) {
            return value;
        }
        if (value == null) {
            return old;
        }
        return new Double(old.doubleValue() + value.doubleValue());
    }

    private void setBackgrounds(HashMap backgrounds) {
        chart.getPlot().setBackgroundPaint((Color) backgrounds.get("BACKGROUND_PLOT"));
        chart.getLegend().setBackgroundPaint((Color) backgrounds.get("BACKGROUND_LEGEND"));
    }
}
