<?xml version="1.0" encoding="UTF-8"?>
<!-- Health monitor, tree view: each component, under it its notifications, under each its fields -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:key name="component" match="controlInfo" use="compId"/>
  <xsl:template match="/health">
    <html>
      <head><title>Health monitor</title></head>
      <body>
        <h3>Health monitor</h3>
        <ul>
          <xsl:for-each select="controlInfo[generate-id() = generate-id(key('component', compId)[1])]">
            <li><b><xsl:value-of select="compId"/></b>
              <ul>
                <xsl:for-each select="key('component', compId)">
                  <li>
                    <xsl:for-each select="*[name() != 'compId']">
                      <xsl:value-of select="name()"/>: <xsl:value-of select="."/><br/>
                    </xsl:for-each>
                  </li>
                </xsl:for-each>
              </ul>
            </li>
          </xsl:for-each>
        </ul>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
