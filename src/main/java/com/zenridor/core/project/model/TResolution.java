/*
 * Screen size of a project as height and width strings, bound field by field to the XML type
 * tResolution, with height written first.
 */
package com.zenridor.core.project.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tResolution", propOrder = {
        "height",
        "width"
})
public class TResolution {

    // Kept as text, so nothing here checks that the values are numbers.
    @XmlElement(required = true)
    protected String height;
    @XmlElement(required = true)
    protected String width;

    public String getHeight() {
        return height;
    }

    public void setHeight(String value) {
        this.height = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }

}
