/*
 * Checks the sort, filter, transpose, sum, export and mail operations of IIETable on a fixed
 * report reply. load() builds the table through a ReportPane whose buildTable does nothing, then
 * feeds loadData a stub URLConnection that answers from a string and never connects. Operations
 * that open a modal dialog go through answer(), which runs the operation on the event thread,
 * polls for an owned window from the test thread and answers it with a callback. find, all and
 * type search a dialog's component tree. For the whole class, user.home points at a fresh
 * temporary folder, so saved SMTP settings and sealed passwords land there.
 */
package com.galrafen.rep.ui.dataContainer.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.BodyPart;
import jakarta.mail.Message;
import jakarta.mail.Multipart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.report.ReportPane;
import com.galrafen.rep.ui.util.EmailFrame;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.UserProperties;

/**
 * The operations of a report viewer's result table on a real report result, loaded the way the
 * server's text reply gives it. Needs a display (the viewer's panes ask IIEMainFrame for its menus):
 * run under xvfb-run.
 */
public class IIETableTest {

    /** Names, java.sql.Types codes, then the rows, as the server answers a report run. */
    static final String REPLY = "ID&&REGION&&MANAGER&&AMOUNT&&COST&&MARGIN&&%%\n4&&12&&12&&4&&4&&8&&%%\n"
            + "1&&EAST&&Ann&&100&&60&&40.0%%\n2&&WEST&&Bob&&200&&150&&50.0%%\n"
            + "3&&EAST&&Ann&&50&&20&&30.0%%\n8&&WEST&&Bob&&30&&5&&25.0%%\n";

    /**
     * Replaced by every load(); a test that calls load again works on the new table, not on the
     * one from loadReport.
     */
    IIETable table;

    /**
     * Read when the class is loaded, before home() changes the property, so homeBack() restores
     * the real value.
     */
    static final String HOME = System.getProperty("user.home");

    /** The SMTP settings and sealed password go to the user's home: a fresh folder here. */
    @BeforeClass
    public static void home() throws Exception {
        // A new folder on each run means no SMTP settings saved earlier are found; the mail test
        // relies on the setup dialog appearing.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
    }

    @AfterClass
    public static void homeBack() {
        System.setProperty("user.home", HOME);
    }

    @Before
    public void loadReport() throws Exception {
        load(REPLY);
    }

    /** A new report pane's table with the given reply. */
    void load(String reply) throws Exception {
        // Headless runs skip every test here instead of failing.
        assumeFalse(GraphicsEnvironment.isHeadless());
        final JTabbedPane tabs = new JTabbedPane();
        tabs.setName("Orders");
        // Built on the event thread and awaited, so table is assigned before loadData runs on the
        // test thread.
        SwingUtilities.invokeAndWait(() -> {
            // the reply comes from the stream below, not from the server buildTable asks
            table = new ReportPane(tabs) {
                public void buildTable() {
                }
            }.getTableFromTree();
        });
        // The stub's connect does nothing, so the host in the URL is never contacted.
        table.loadData(new URLConnection(new URL("http://localhost/die/TableData")) {
            public void connect() {
            }

            // Only the total-row-count header has a value, "2"; every other header reads as null.
            public String getHeaderField(String name) {
                return Constants.TOTAL_ROW_NUM.equals(name) ? "2" : null;
            }

            public InputStream getInputStream() {
                // getBytes uses the platform default charset, so non-ASCII text such as the Zoë
                // reply reaches loadData in that encoding.
                return new ByteArrayInputStream(reply.getBytes());
            }
        });
    }

    /**
     * Reads one column of the view from top to bottom, so the list reflects the current sort and
     * filter.
     */
    List<Object> column(int col) {
        Object[] cells = new Object[table.getRowCount()];
        for (int row = 0; row < cells.length; row++) {
            cells[row] = table.getValueAt(row, col);
        }
        return Arrays.asList(cells);
    }

    /** Runs op on the event thread, waits for the dialog it opens and answers it there. */
    static void answer(Runnable op, Consumer<Window> reply) throws Exception {
        // invokeLater rather than invokeAndWait: op opens a modal dialog, and waiting for it here
        // would block the test thread that must find and answer it.
        SwingUtilities.invokeLater(op);
        Window dialog = null;
        // Polls up to 100 times every 100 ms, about 10 seconds. The last showing window with an
        // owner wins, and if none appears, reply receives null.
        for (int i = 0; dialog == null && i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w.getOwner() != null) {
                    dialog = w;
                }
            }
        }
        final Window shown = dialog;
        SwingUtilities.invokeAndWait(() -> reply.accept(shown));
        // The empty task waits until the events that reply queued, such as the dialog closing and
        // op finishing, have run before the test checks the result.
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    /**
     * A depth-first search in component order; a matching component's own children are not
     * searched, so find returns the first match in that order.
     */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static <T> T find(Container c, Class<T> type) {
        return all(c, type).get(0);
    }

    /**
     * Fills the dialog's first text field and clicks its first button in component order, so that
     * button must be the one that accepts.
     */
    static Consumer<Window> type(String text) {
        return d -> {
            find(d, JTextField.class).setText(text);
            find(d, JButton.class).doClick();
        };
    }

    /**
     * Column indices are view indices; selecting rows 0..rowCount-1 needs at least one row loaded.
     */
    void select(int col0, int col1) {
        table.setColumnSelectionInterval(col0, col1);
        table.setRowSelectionInterval(0, table.getRowCount() - 1);
    }

    /** A reply cut short inside a record ends the loading with the rows before it. */
    @Test(timeout = 20000)
    public void replyCutShortKeepsTheRowsBeforeIt() throws Exception {
        // The appended record has no "%%" terminator; the four complete rows before it are
        // expected to survive.
        load(REPLY + "9&&EAST&&Ann");
        assertEquals(4, table.getRowCount());
    }

    @Test
    public void sortByANumericColumnOrdersByValue() {
        // sort(false) on AMOUNT gives 30, 50, 100, 200. sort(true) reverses this to 200, 100, 50,
        // 30, which are the rows with IDs 2, 1, 3 and 8.
        select(3, 3);
        table.sort(false);
        assertEquals(Arrays.asList(30, 50, 100, 200), column(3));
        table.sort(true);
        assertEquals(Arrays.asList(2, 1, 3, 8), column(0));
    }

    @Test
    public void sortByABigintColumnOrdersByValue() throws Exception {
        // The type code -5 is java.sql.Types.BIGINT. The values ±3000000000 lie outside the int
        // range, so the cells are expected as Longs sorted by value.
        load("N&&%%\n-5&&%%\n3000000000%%\n5%%\n-3000000000%%\n");
        select(0, 0);
        table.sort(false);
        assertEquals(Arrays.asList(-3000000000L, 5L, 3000000000L), column(0));
    }

    @Test
    public void listFilterKeepsTheListedValuesAndUnfilterBringsAllBack() throws Exception {
        select(0, 0);
        // Of the listed IDs 3, 5 and 8, only 3 and 8 exist, so two rows remain; unfilter restores
        // all four.
        answer(() -> table.filter(), type("3,5,8"));
        assertEquals(Arrays.asList(3, 8), column(0));
        table.unfilter();
        assertEquals(4, table.getRowCount());
    }

    @Test
    public void filterOnAColumnDraggedElsewhereFiltersThatColumn() throws Exception {
        // After the move, ID sits at view index 3, so selecting column 3 targets it.
        table.moveColumn(0, 3);
        select(3, 3);
        answer(() -> table.filter(), type("3,5,8"));
        assertEquals(Arrays.asList(3, 8), column(0));
    }

    @Test
    public void rangeFilterOnADecimalColumnKeepsTheRowsWithin() throws Exception {
        select(5, 5);
        // The bounds are inclusive: MARGIN 40.0 (ID 1) and 30.0 (ID 3) fall in [30,45], while 50.0
        // and 25.0 fall outside.
        answer(() -> table.filter(), type("[30,45]"));
        assertEquals(Arrays.asList(1, 3), column(0));
    }

    @Test
    public void transposeTurnsColumnsIntoRows() {
        // The old headers become column 0 and each row becomes a column named by its ID. The
        // column for ID 2 therefore reads WEST, Bob, 200, 150, 50.0.
        table.transpose();
        assertEquals(Arrays.asList("ID", "1", "2", "3", "8"), Arrays.asList(table.getColumnName(0), table.getColumnName(1),
                table.getColumnName(2), table.getColumnName(3), table.getColumnName(4)));
        assertEquals(Arrays.asList("REGION", "WEST", "Bob", 200, 150, 50.0), Arrays.asList(column(0).get(0), table.getValueAt(0, 2),
                table.getValueAt(1, 2), table.getValueAt(2, 2), table.getValueAt(3, 2), table.getValueAt(4, 2)));
    }

    @Test
    public void sumAddsTheSelectedCells() throws Exception {
        // Columns 3 to 5 over all rows: AMOUNT 380 + COST 235 + MARGIN 145.0 = 760.0.
        select(3, 5);
        final Object[] message = new Object[1];
        answer(() -> table.calculateSelectedTotal(), d -> {
            message[0] = find(d, JOptionPane.class).getMessage();
            find(d, JButton.class).doClick();
        });
        assertEquals("Sum = 760.0", message[0]);
    }

    /** Chooses the file in the export dialog of the given type; returns what the written file holds. */
    String export(String type, File chosen, File written) throws Exception {
        // The chosen and written files may differ: the XML tests choose "orders" and read back
        // "orders.xml".
        answer(() -> table.exportTo(type), d -> {
            JFileChooser chooser = find(d, JFileChooser.class);
            chooser.setSelectedFile(chosen);
            chooser.approveSelection();
        });
        // Decoded with the platform default charset.
        return new String(Files.readAllBytes(written.toPath()));
    }

    @Test
    public void csvExportHoldsTheRowsShown() throws Exception {
        // Ascending COST (5, 20, 60, 150) puts the IDs in the order 8, 3, 1, 2. The header line
        // ends with a comma and the data lines do not.
        select(4, 4);
        table.sort(false);
        table.selectAll();
        File file = new File(Files.createTempDirectory("export").toFile(), "orders.csv");
        assertEquals("ID,REGION,MANAGER,AMOUNT,COST,MARGIN,\n8,WEST,Bob,30,5,25.0\n3,EAST,Ann,50,20,30.0\n"
                + "1,EAST,Ann,100,60,40.0\n2,WEST,Bob,200,150,50.0\n", export(IIETable.CSV_TYPE, file, file));
    }

    @Test
    public void xmlExportHoldsTheRowsShown() throws Exception {
        select(0, 0);
        // Filtering ID to "2" leaves a single row, so the XML holds one ROW with num="1".
        answer(() -> table.filter(), type("2"));
        table.selectAll();
        File dir = Files.createTempDirectory("export").toFile();
        String xml = export(IIETable.XML_TYPE, new File(dir, "orders"), new File(dir, "orders.xml"));
        assertTrue(xml, xml.endsWith("<ROWSET>\n\t<ROW num=\"1\">\n\t\t<ID>2</ID>\n\t\t<REGION>WEST</REGION>\n"
                + "\t\t<MANAGER>Bob</MANAGER>\n\t\t<AMOUNT>200</AMOUNT>\n\t\t<COST>150</COST>\n\t\t<MARGIN>50.0</MARGIN>\n\t</ROW>\n</ROWSET>"));
    }

    /** Any column name and any text give an XML file that parses back to the cells. */
    @Test
    public void xmlExportOfAnyNameAndTextParsesBack() throws Exception {
        // A name with a space and a name starting with a digit are expected back as the tags
        // ORDER_ID and _2ND_NAME.
        load("ORDER ID&&2ND NAME&&%%\n4&&12&&%%\n1&&Zo\u00eb%%\n");
        table.selectAll();
        File dir = Files.createTempDirectory("export").toFile();
        export(IIETable.XML_TYPE, new File(dir, "orders"), new File(dir, "orders.xml"));
        Element row = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dir, "orders.xml"))
                .getElementsByTagName("ROW").item(0);
        assertEquals("1 Zo\u00eb", row.getElementsByTagName("ORDER_ID").item(0).getTextContent() + " "
                + row.getElementsByTagName("_2ND_NAME").item(0).getTextContent());
    }

    @Test
    public void exportThatCannotBeWrittenSaysSo() throws Exception {
        select(0, 0);
        // The folder "gone" is never created, so writing into it fails.
        File missing = new File(Files.createTempDirectory("export").toFile(), "gone/orders.csv");
        answer(() -> table.exportTo(IIETable.CSV_TYPE), d -> {
            JFileChooser chooser = find(d, JFileChooser.class);
            chooser.setSelectedFile(missing);
            chooser.approveSelection();
        });
        final Object[] message = new Object[1];
        // The error box comes from exportTo itself, so the empty op only waits for that box and
        // answers it.
        answer(() -> { }, d -> {
            message[0] = find(d, JOptionPane.class).getMessage();
            find(d, JButton.class).doClick();
        });
        assertTrue(String.valueOf(message[0]), String.valueOf(message[0]).startsWith("The file could not be written"));
    }

    @Test
    public void mailAsExcelArrivesWithTheSelectionAttached() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(25, "localhost", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            // The context password is used to seal the SMTP password, as retrievePassword below
            // reads it back with the same value.
            ClientContext.getInstance().setPassword("secret");
            ClientContext.getInstance().setEmailAddress("me@localhost");
            select(0, 1);
            // no SMTP settings saved yet: the setup dialog asks for the server first
            answer(() -> table.mailTo(IIETable.CSV_TYPE), type("localhost"));
            // get() throws if no mail window is showing.
            Window mail = Arrays.stream(Window.getWindows()).filter(w -> w instanceof EmailFrame && w.isShowing()).findFirst().get();
            List<JTextField> fields = all(mail, JTextField.class);
            // The first two text fields take the To and CC addresses; the confirmation that
            // sending opens is closed with its first button.
            answer(() -> {
                fields.get(0).setText("boss@localhost");
                fields.get(1).setText("team@localhost");
                find(mail, JButton.class).doClick();
            }, d -> find(d, JButton.class).doClick());
            // Three deliveries, one for each recipient: the To address, plus the sender and team
            // on CC.
            assertTrue(smtp.waitForIncomingEmail(5000, 3));
            // the next mail reads back the (empty) password the dialog sealed with the user's password
            assertEquals("", UserProperties.retrievePassword(ClientContext.getInstance().getPassword()));
            Message received = smtp.getReceivedMessages()[0];
            assertEquals("[me@localhost, team@localhost]", Arrays.toString(received.getRecipients(Message.RecipientType.CC)));
            BodyPart attachment = ((Multipart) received.getContent()).getBodyPart(1);
            assertEquals("sunjiReport.csv", attachment.getFileName());
            // Only the selected columns 0 and 1 are in the attachment; line ends are normalized
            // before comparing.
            assertEquals("ID,REGION,\n1,EAST\n2,WEST\n3,EAST\n8,WEST\n", attachment.getContent().toString().replace("\r\n", "\n"));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            smtp.stop();
        }
    }
}
