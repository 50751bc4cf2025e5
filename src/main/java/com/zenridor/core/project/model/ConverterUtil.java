package com.zenridor.core.project.model;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

import org.openide.util.Exceptions;

/**
 * Converts the project file between its XML text and the JAXB classes of this package.
 */
public class ConverterUtil {

    /**
     * Reads the XML into an object of the given class, whatever the root element is called
     * (projectObj or tProjectObj). Returns null for null content or when the XML cannot be read.
     */
    public static <T> T converyToJavaBean(String xml, Class<T> c) {
        if (xml == null) {
            return null;
        }
        try {
            JAXBContext context = JAXBContext.newInstance(c);
            return context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), c).getValue();
        } catch (JAXBException ex) {
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    /**
     * Writes the object as indented XML under its own root element. Returns null when it cannot
     * be written.
     */
    public static String convertToXml(Object obj) {
        try {
            Marshaller marshaller = JAXBContext.newInstance(obj.getClass()).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            StringWriter writer = new StringWriter();
            marshaller.marshal(obj, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            Exceptions.printStackTrace(ex);
            return null;
        }
    }
}
