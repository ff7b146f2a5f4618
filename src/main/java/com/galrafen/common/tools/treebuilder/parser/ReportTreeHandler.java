/*
 * Parses report XML through SAX and builds a tree of HierarchyNode objects, each wrapping a
 * ReportInfo. Start tags record the current element name and clear the text buffer. End tags hand
 * the collected text to processText, which stores it in the current ReportInfo according to that
 * element name. When a report element closes, its node becomes the root if its pid is -1;
 * otherwise it is attached under the parent that searchParent finds, so a parent report must close
 * before any of its children. getTree returns the root once parsing ends.
 */
package com.galrafen.common.tools.treebuilder.parser;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Report Tree Building Class
 *
 */
public class ReportTreeHandler extends DefaultHandler {

    private ReportInfo reportInfo;
    private HierarchyNode reportTreeRoot;
    /**
     * Reset to true at each report start and cleared when the report's display text is already a
     * value in rptHashMap; a cleared report is still built but is not attached.
     */
    private boolean isAdd=false;
    private String currentElement;
    private HashMap rptHashMap;
    private String currentParamName;
    private StringBuffer textBuffer = new StringBuffer();

    public ReportTreeHandler() {
        rptHashMap = new HashMap();
    }

    /**
     * Stores the given map itself as rptHashMap; its values are the display texts that keep a
     * report out of the tree.
     */
    public ReportTreeHandler(HashMap hashmap) {
        System.out.println("Into Report Tree handler..");
        rptHashMap=new HashMap();
        // The no-argument constructor starts with an empty map instead.
        rptHashMap = hashmap;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {

        if (qName.equalsIgnoreCase("report")) {
            isAdd=true;
            reportInfo = new ReportInfo();
        }
        currentElement = qName;
        // Only text after the latest start tag is kept, so at a report's end tag the buffer holds
        // just the whitespace after its last child, which processText ignores.
        textBuffer.setLength(0);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {

        String text = textBuffer.toString();
        textBuffer.setLength(0);
        processText(text);

        if (qName.equalsIgnoreCase("report")) {
            HierarchyNode node = new HierarchyNode(reportInfo);
            // A pid of -1 marks the root, and that node is stored even when isAdd is false.
            if (reportInfo.getPid() == -1) {
                reportTreeRoot = node;
            } else {
                if (isAdd){
                    HierarchyNode parentNode = searchParent(reportInfo);
                    parentNode.add(node);
                }
            }
        }

    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may split one text value over several calls, so the chunks are collected and handled
        // together at the end tag.
        textBuffer.append(ch, start, length);
    }

    private void processText(String data) throws SAXException {

        //Node will be added only when data is not equal to "null" (String)
        if (data.trim().length() != 0 && !data.equalsIgnoreCase("null") && data != null) {
            if (currentElement.equalsIgnoreCase("id")) {
                // A non-numeric id or pid makes the Long constructor throw NumberFormatException,
                // which ends the parse.
                reportInfo.setId(new Long(data));
            } else if (currentElement.equalsIgnoreCase("pid")) {
                reportInfo.setPid(new Long(data));
            } else if (currentElement.equalsIgnoreCase("name")) {
                reportInfo.setName(data);
            } else if (currentElement.equalsIgnoreCase("displayText")) {
                reportInfo.setDisplayText(data);
                if (rptHashMap.containsValue(data)){
                    isAdd=false;
                }
            } else if (currentElement.equalsIgnoreCase("url")) {
                reportInfo.setUrl(data);
            } else if (currentElement.equalsIgnoreCase("isReport")) {
                // Boolean parsing gives true only for "true" in any case; any other text marks the
                // node as a non-leaf.
                reportInfo.setLeaf((new Boolean(data)).booleanValue());
            } else if (currentElement.equalsIgnoreCase("groupId")) {
                reportInfo.setGroupId(data);
            } else if (currentElement.equalsIgnoreCase("roleName")) {
                reportInfo.setRoleName(data);
            } else if (currentElement.equalsIgnoreCase("UserId")) {
                reportInfo.setUserId(data);
            } else if (currentElement.equalsIgnoreCase("ParamName")) {
                LinkedHashMap paramlist=reportInfo.getLinkedParamlist();
                ParameterBean parambean=new ParameterBean();
                parambean.setParamName(data);
                currentParamName=data;
                paramlist.put(data, parambean);
                reportInfo.setParamlist(paramlist);
            } else if (currentElement.equalsIgnoreCase("DataType")) {
                // DataType, ParamType and Format update the parameter named by the latest
                // ParamName, so each needs a ParamName earlier in the same report.
                LinkedHashMap paramlist=reportInfo.getLinkedParamlist();
                ParameterBean parambean=(ParameterBean)paramlist.get(currentParamName);
                parambean.setDataType(Integer.parseInt(data));
                paramlist.put(currentParamName, parambean);
                reportInfo.setParamlist(paramlist);
            } else if (currentElement.equalsIgnoreCase("ParamType")) {
                LinkedHashMap paramlist=reportInfo.getLinkedParamlist();
                ParameterBean parambean=(ParameterBean)paramlist.get(currentParamName);
                parambean.setParamType(data);
                paramlist.put(currentParamName, parambean);
                reportInfo.setParamlist(paramlist);
            } else if(currentElement.equalsIgnoreCase("Format")){
                LinkedHashMap paramlist=reportInfo.getLinkedParamlist();
                ParameterBean parambean=(ParameterBean)paramlist.get(currentParamName);
                parambean.setParamFormat(data);
                paramlist.put(currentParamName, parambean);
                reportInfo.setParamlist(paramlist);
            }
        }
    }

    public HierarchyNode getTree() {
        return reportTreeRoot;
    }


    //Searches the parent node of the given report in the tree built so far.

    private HierarchyNode searchParent(ReportInfo reportInfo) {
        // The JTree is built only to obtain a TreeModel over the current root for walk.
        JTree tree = new JTree(reportTreeRoot);
        TreeModel model = tree.getModel();

        return walk(model, reportTreeRoot, reportInfo);

    }

    /**
     * Depth-first search for the node whose id equals the report's pid, with pid 0 going straight
     * to the root. When there is no match, it returns the last child examined at this level, or
     * parent itself when parent has no children. That is why the recursive result is checked
     * against the id again before it is returned. Example: for a root whose two childless children
     * have ids 5 and 7, both pid 7 and pid 9 return the second child.
     */
    private HierarchyNode walk(TreeModel model, Object parent, ReportInfo reportInfo) {
        if (reportInfo.getPid() == 0) {
            return reportTreeRoot;
        }

        int childCount = model.getChildCount(parent);
        HierarchyNode temp = null;

        for (int i = 0; i < childCount; i++) {
            temp = (HierarchyNode) model.getChild(parent, i);
            ReportInfo tempData = (ReportInfo) temp.getUserObject();

            if (tempData.getId() == reportInfo.getPid()) {
                return temp;
            } else if (!model.isLeaf(temp)) {
                temp = walk(model, temp, reportInfo);
                if (((ReportInfo) temp.getUserObject()).getId() == reportInfo.getPid()) {
                    return temp;
                }
            }
        }

        if (temp != null) {
            return temp;
        } else {
            return (HierarchyNode) parent;
        }
    }
}// END
