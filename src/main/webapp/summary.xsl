<?xml version="1.0" encoding="UTF-8"?>
<!-- A report's rows (servlet/ReportLite?reportname=...&client=web): a table headed by the first row's column names -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/rowset">
    <html>
      <head><title><xsl:value-of select="reportname"/></title></head>
      <body>
        <h3><xsl:value-of select="reportname"/></h3>
        <table border="1">
          <tr><xsl:for-each select="row[1]/*"><th><xsl:value-of select="name()"/></th></xsl:for-each></tr>
          <xsl:for-each select="row">
            <tr><xsl:for-each select="*"><td><xsl:value-of select="."/></td></xsl:for-each></tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
