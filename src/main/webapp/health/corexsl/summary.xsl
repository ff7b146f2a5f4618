<?xml version="1.0" encoding="UTF-8"?>
<!-- Health monitor, summary view: one row per component with its number of notifications and the latest one -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:key name="component" match="controlInfo" use="compId"/>
  <xsl:template match="/health">
    <html>
      <head><title>Health monitor summary</title></head>
      <body>
        <h3>Health monitor summary</h3>
        <table border="1">
          <tr><th>Component</th><th>Notifications</th><th>Latest</th></tr>
          <xsl:for-each select="controlInfo[generate-id() = generate-id(key('component', compId)[1])]">
            <xsl:variable name="all" select="key('component', compId)"/>
            <tr>
              <td><xsl:value-of select="compId"/></td>
              <td><xsl:value-of select="count($all)"/></td>
              <td>
                <xsl:for-each select="$all[last()]/*[name() != 'compId']">
                  <xsl:value-of select="name()"/>: <xsl:value-of select="."/><br/>
                </xsl:for-each>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
