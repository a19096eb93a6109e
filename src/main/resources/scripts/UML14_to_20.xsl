<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:UML="org.omg.xmi.namespace.UML" xmlns:xmi="http://www.omg.org/XMI"
	xmlns:uml="http://www.eclipse.org/uml2/1.0.0/UML" exclude-result-prefixes="UML">
	<xsl:key name="gen" match="UML:Generalization" use="UML:Generalization.child/*/@xmi.idref"/>
	<xsl:template match="/">
		<xsl:for-each select="(//UML:Model)[1]">
			<uml:Model xmi:version="2.0"><xsl:call-template name="e"/></uml:Model>
		</xsl:for-each>
	</xsl:template>
	<xsl:template name="e">
		<xsl:apply-templates mode="a" select="@*|*"/>
		<xsl:for-each select="key('gen', @xmi.id)">
			<generalization xmi:id="{@xmi.id}" general="{UML:Generalization.parent/*/@xmi.idref}"/>
		</xsl:for-each>
		<xsl:apply-templates select="*/*[@xmi.id]"/>
	</xsl:template>
	<xsl:template match="*"/>
	<xsl:template match="UML:Package|UML:Class|UML:Interface|UML:DataType|UML:Association">
		<ownedMember xmi:type="uml:{local-name()}"><xsl:call-template name="e"/></ownedMember>
	</xsl:template>
	<xsl:template match="UML:Attribute|UML:Operation|UML:Parameter">
		<xsl:element name="owned{local-name()}"><xsl:call-template name="e"/></xsl:element>
	</xsl:template>
	<xsl:template match="UML:Parameter[@kind='return']"><returnResult><xsl:call-template name="e"/></returnResult></xsl:template>
	<xsl:template match="UML:AssociationEnd">
		<ownedEnd association="{../../@xmi.id}"><xsl:call-template name="e"/></ownedEnd>
	</xsl:template>
	<xsl:template mode="a" match="@*|*"/>
	<xsl:template mode="a" match="UML:Package/@isAbstract|UML:Model/@isAbstract"/>
	<xsl:template mode="a" match="@name|@visibility|@isAbstract"><xsl:copy/></xsl:template>
	<xsl:template mode="a" match="@xmi.id"><xsl:attribute name="xmi:id"><xsl:value-of select="."/></xsl:attribute></xsl:template>
	<xsl:template mode="a" match="@kind"><xsl:attribute name="direction"><xsl:value-of select="."/></xsl:attribute></xsl:template>
	<xsl:template mode="a" match="UML:StructuralFeature.type|UML:Parameter.type|UML:AssociationEnd.participant">
		<xsl:attribute name="type"><xsl:value-of select="*/@xmi.idref"/></xsl:attribute>
	</xsl:template>
	<xsl:template mode="a" match="UML:Association.connection">
		<xsl:attribute name="memberEnd"><xsl:value-of select="concat(*[1]/@xmi.id, ' ', *[2]/@xmi.id)"/></xsl:attribute>
	</xsl:template>
</xsl:stylesheet>
