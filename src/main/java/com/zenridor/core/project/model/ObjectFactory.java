/*
 * JAXB registry: its factory methods return new empty instances of the three model types, and
 * createProjectObj wraps a given TProjectObj as a projectObj element in the empty namespace.
 */
package com.zenridor.core.project.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * One shared element name, reused by every wrapper that createProjectObj returns.
     */
    private final static QName _UdwpProjectObj_QNAME = new QName("", "projectObj");

    public ObjectFactory() {
    }

    public TPage createTPage() {
        return new TPage();
    }

    public TResolution createTResolution() {
        return new TResolution();
    }

    public TProjectObj createTProjectObj() {
        return new TProjectObj();
    }

    @XmlElementDecl(namespace = "", name = "projectObj")
    public JAXBElement<TProjectObj> createProjectObj(TProjectObj value) {
        // A null scope makes this a global element declaration rather than one local to an
        // enclosing type.
        return new JAXBElement<TProjectObj>(_UdwpProjectObj_QNAME, TProjectObj.class, null, value);
    }

}
