/*
 * Holds one page of a project as a pair of strings, bound field by field to the XML type tPage,
 * with pageName written before pageTitle.
 */
package com.zenridor.core.project.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tPage", propOrder = {
        "pageName",
        "pageTitle"
})
public class TPage {

    // Marked required only for the schema; the setters do not check for null.
    @XmlElement(required = true)
    protected String pageName;
    @XmlElement(required = true)
    protected String pageTitle;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String value) {
        this.pageName = value;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String value) {
        this.pageTitle = value;
    }

}
