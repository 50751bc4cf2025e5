/*
 * Checks that a TProjectObj written to XML by ConverterUtil.convertToXml reads back through
 * converyToJavaBean with the same name, page and resolution values.
 */
package com.zenridor.core.project.model;

import org.junit.Test;

import static org.junit.Assert.*;

public class ConverterUtilTest {

    @Test
    public void writtenProjectReadsBack() {
        TProjectObj project = new TProjectObj();
        project.setName("site");
        TPage page = new TPage();
        page.setPageName("main");
        page.setPageTitle("Home");
        // Pages are added through the list that getPages returns.
        project.getPages().add(page);
        TResolution resolution = new TResolution();
        resolution.setWidth("1024");
        resolution.setHeight("768");
        project.setResolution(resolution);

        // A full round trip through text: the XML is written under TProjectObj's own root element,
        // and reading it back must restore every field set above.
        TProjectObj read = ConverterUtil.converyToJavaBean(ConverterUtil.convertToXml(project), TProjectObj.class);
        assertEquals("site", read.getName());
        assertEquals(1, read.getPages().size());
        assertEquals("main", read.getPages().get(0).getPageName());
        assertEquals("Home", read.getPages().get(0).getPageTitle());
        assertEquals("1024", read.getResolution().getWidth());
        assertEquals("768", read.getResolution().getHeight());
    }
}
