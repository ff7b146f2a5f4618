<?xml version="1.0" encoding="UTF-8"?>
<!-- The report menu (servlet/ReportLite?reportname=menulist&client=web): each group with its reports under it, a report with a field per parameter -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:key name="children" match="report" use="pid"/>
  <xsl:template match="/Reports">
    <html>
      <head><title>Reports</title></head>
      <body>
        <ul><xsl:apply-templates select="report[pid = '-1']"/></ul>
      </body>
    </html>
  </xsl:template>
  <xsl:template match="report">
    <li>
      <xsl:choose>
        <xsl:when test="isReport = 'true'">
          <form action="ReportLite" method="get">
            <b><xsl:value-of select="displayText"/></b>
            <input type="hidden" name="reportname" value="{name}"/>
            <input type="hidden" name="client" value="web"/>
            <xsl:for-each select="Parameters/Parameter">
              <xsl:text> </xsl:text><xsl:value-of select="ParamName"/>: <input type="text" name="{ParamName}"/>
            </xsl:for-each>
            <input type="submit" value="Run"/>
          </form>
        </xsl:when>
        <xsl:otherwise>
          <b><xsl:value-of select="displayText"/></b>
          <ul><xsl:apply-templates select="key('children', id)"/></ul>
        </xsl:otherwise>
      </xsl:choose>
    </li>
  </xsl:template>
</xsl:stylesheet>
