/*
 * Drives the singleton PageFileGenerator through its three outputs: an initial main page sized
 * from a width and height, a saved page that wraps given markup, and a navigator page built from
 * the installed navigatorTemplate.html. Each test writes into a temporary folder, then reads the
 * result back as UTF-8 text and looks for the expected fragment. One test edits the installed
 * template in place and restores its bytes in a finally block. The last test checks that nothing
 * is created when the target folder is absent.
 */
package com.zenridor.core.project;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;
import org.openide.modules.InstalledFileLocator;

import static org.junit.Assert.*;

// The generator keeps loaded templates for a few seconds, so the edited navigator template is
// loaded before navigatorPageHoldsContent, which passes with either version.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PageFileGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Decodes as UTF-8, so the non-ASCII strings in the assertions match only if the generator
     * also wrote UTF-8.
     */
    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void initPageHasMainAreaOfGivenSize() throws Exception {
        File out = new File(tmp.getRoot(), "main.html");
        PageFileGenerator.getIncetence().generatPageHtmlByInit(out.getPath(), 1024, 768);
        String html = read(out);
        // The values 1024 and 768 are expected back as the inline CSS width:1024px;height:768px;
        // with no spaces, so any change in that formatting fails this check.
        assertTrue(html, html.contains("width:1024px;height:768px;"));
    }

    @Test
    public void savedPageHoldsContentAsGiven() throws Exception {
        File out = new File(tmp.getRoot(), "page_1.html");
        PageFileGenerator.getIncetence().generatPageHtmlBySave(out.getPath(), "<div id=\"main\">Grüße</div>");
        String html = read(out);
        assertTrue(html, html.contains("<div id=\"main\">Grüße</div>"));
        // The save path must not add the width style that the init path writes.
        assertFalse(html, html.contains("width:"));
    }

    @Test
    public void keepsNonAsciiTextOfEditedTemplate() throws Exception {
        File template = new File(InstalledFileLocator.getDefault().locate("template", "com.zenridor.editor", false), "navigatorTemplate.html");
        // The installed bytes are kept so the finally block can restore the template exactly,
        // whatever its encoding.
        byte[] installed = Files.readAllBytes(template.toPath());
        try {
            Files.write(template.toPath(), (read(template) + "<p>Grüße</p>").getBytes(StandardCharsets.UTF_8));
            File out = new File(tmp.getRoot(), "nav.html");
            // Empty content leaves the text appended to the template as the only marker to find.
            PageFileGenerator.getIncetence().generatNavHtml(out.getPath(), "");
            assertTrue(read(out).contains("<p>Grüße</p>"));
        } finally {
            Files.write(template.toPath(), installed);
        }
    }

    @Test
    public void navigatorPageHoldsContent() throws Exception {
        File out = new File(tmp.getRoot(), "nav.html");
        PageFileGenerator.getIncetence().generatNavHtml(out.getPath(), "<ul><li>Home</li></ul>");
        assertTrue(read(out).contains("<ul><li>Home</li></ul>"));
    }

    @Test
    public void outputInMissingFolderWritesNothing() {
        File out = new File(tmp.getRoot(), "missing/main.html");
        PageFileGenerator.getIncetence().generatPageHtmlByInit(out.getPath(), 800, 600);
        // Checking the parent folder shows that the generator neither writes the file nor creates
        // the missing folder.
        assertFalse(out.getParentFile().exists());
    }
}
