/*
 * Root XML element for a project, holding a name, an ordered list of TPage entries and one
 * TResolution, bound through the fields in that order.
 */
package com.zenridor.core.project.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tProjectObj", propOrder = {
        "name",
        "pages",
        "resolution"
})
@XmlRootElement
public class TProjectObj {

    // Starts as an empty string, so a fresh object has a non-null name before setName is called.
    @XmlElement(required = true)
    protected String name = "";
    @XmlElement(required = true)
    protected List<TPage> pages;
    @XmlElement(required = true)
    protected TResolution resolution;

    // Creates the list on first access, so callers can add pages to the returned list directly
    // instead of calling setPages.
    public List<TPage> getPages() {
        if (pages == null) {
            pages = new ArrayList<TPage>();
        }
        return this.pages;
    }

    public TResolution getResolution() {
        return resolution;
    }

    public void setResolution(TResolution value) {
        this.resolution = value;
    }

    public void setPages(List<TPage> inputPages) {
        pages = inputPages;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
