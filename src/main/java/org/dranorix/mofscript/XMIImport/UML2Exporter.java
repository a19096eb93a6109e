/*
 * Converts a UML 1.4 XMI file into a UML2 file by running the XSL stylesheet kept in this
 * plug-in's scripts folder over it. The single method builds the transformer from the bundle's
 * install location. It parses the input through a namespace-aware SAX reader with external
 * entities and external DTD loading switched off. It writes the result to the named output file,
 * and any exception is reported rather than thrown to the caller.
 */
package org.dranorix.mofscript.XMIImport;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import org.xml.sax.XMLReader;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.osgi.framework.Bundle;

public class UML2Exporter {
	
	

	public void transform14to20(String inputFileName,String outputFileName)
	{
		try {
		        TransformerFactory tFactory=TransformerFactory.newInstance();
		        Bundle b= Platform.getBundle("org.dranorix.mofscript.XMIImport");
		        String loc=null;
		        if (b!=null)
		        {
		        	loc=b.getLocation();
		        	// Only the first "update@/" in the bundle location is removed, and the rest is
		        	// used as the base folder for the stylesheet path.
		        	loc=loc.replaceFirst("update@/","");
		        }
		        Transformer transformer =tFactory.newTransformer(new StreamSource(loc+"/scripts/UML14_to_20.xsl"));


		        SAXParserFactory spf=SAXParserFactory.newInstance();
		        spf.setNamespaceAware(true);
		        spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		        spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		        XMLReader reader=spf.newSAXParser().getXMLReader();

		        // The configured reader is wrapped in a SAXSource so the stylesheet reads the
		        // input through it, and the output file is created or overwritten.
		        transformer.transform(new SAXSource(reader, SAXSource.sourceToInputSource(new StreamSource(inputFileName))),
		                              new StreamResult(new File(outputFileName)));
		      } catch (Exception e) {
		        // Failures are printed and shown to the user.
		        System.out.println(e);
		        // With a null parent shell, the error dialog is not tied to any open window.
		        MessageDialog.openError(null, "Import UML 1.4 XMI", e.toString());
		      }
	}
	
}
