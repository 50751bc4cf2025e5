/*
 * Checks how a folder becomes a UDWProject and what the project reads from project.udw. It also
 * holds helpers shared by the other project tests. PROJECT_XML lists four pages and a 1024 by 768
 * resolution. projectDir writes that content into a new temporary folder, find resolves the folder
 * through the platform's ProjectManager, and waitFor polls until background work has taken effect.
 * The tests cover recognising a project, the list of page titles, a broken project file, and
 * renaming through UDWProjectUtil.
 */
package com.zenridor.core.project;

import com.zenridor.core.project.model.TProjectObj;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.openide.filesystems.FileUtil;

import static org.junit.Assert.*;

public class UDWProjectTest {

    /**
     * The four pages are main, nav, page_1 and page_2, but the tests expect getPages to give only
     * the titles Home, First and Second, leaving out nav.
     */
    static final String PROJECT_XML = "<projectObj><name>site</name>"
            + "<pages><pageName>main</pageName><pageTitle>Home</pageTitle></pages>"
            + "<pages><pageName>nav</pageName><pageTitle>Navigator</pageTitle></pages>"
            + "<pages><pageName>page_1</pageName><pageTitle>First</pageTitle></pages>"
            + "<pages><pageName>page_2</pageName><pageTitle>Second</pageTitle></pages>"
            + "<resolution><height>768</height><width>1024</width></resolution></projectObj>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A new folder holding project.udw with the given content, or no project.udw for null. */
    static File projectDir(TemporaryFolder tmp, String content) throws Exception {
        File dir = tmp.newFolder();
        if (content != null) {
            // The content is written as UTF-8 bytes, so the project file always has a known
            // encoding.
            Files.write(new File(dir, UDWProject.PROJECT_FILE).toPath(), content.getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    static Project find(File dir) throws Exception {
        // normalizeFile gives the absolute, normalised file that toFileObject expects, and
        // findProject returns null when no factory recognises the folder.
        return ProjectManager.getDefault().findProject(FileUtil.toFileObject(FileUtil.normalizeFile(dir)));
    }

    /** Waits up to ten seconds for the platform's background work to make the condition true. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 tries of 100 ms each make up the ten seconds, and the loop stops early as soon as
        // the condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // This last check fails the test if the condition never became true.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void folderWithProjectFileIsUdwProject() throws Exception {
        assertTrue(find(projectDir(tmp, PROJECT_XML)) instanceof UDWProject);
        // A folder without project.udw is not a project, so find gives null.
        assertNull(find(projectDir(tmp, null)));
    }

    @Test
    public void pagesAreMainAndNumberedPagesInStoredOrder() throws Exception {
        UDWProject project = (UDWProject) find(projectDir(tmp, PROJECT_XML));
        assertEquals(Arrays.asList("Home", "First", "Second"), project.getPages());

        // Content that is not XML still yields a UDWProject, and its page list is empty rather
        // than an error being raised.
        UDWProject broken = (UDWProject) find(projectDir(tmp, "not xml"));
        assertEquals(Collections.emptyList(), broken.getPages());
    }

    @Test
    public void renameStoresNewNameAndKeepsPages() throws Exception {
        File dir = projectDir(tmp, PROJECT_XML);
        // Renaming returns true when project.udw exists and has been rewritten.
        assertTrue(UDWProjectUtil.renameUdwProject("renamed", dir.getPath()));
        UDWProject project = (UDWProject) find(dir);
        TProjectObj stored = project.getProjectInfoObject();
        assertEquals("renamed", stored.getName());
        assertEquals(Arrays.asList("Home", "First", "Second"), project.getPages());
        // Resolution values are stored as strings, so they are compared as the text 1024 and 768.
        assertEquals("1024", stored.getResolution().getWidth());
        assertEquals("768", stored.getResolution().getHeight());

        File plain = projectDir(tmp, null);
        // Without project.udw the rename returns false and creates no file, so the folder stays
        // empty.
        assertFalse(UDWProjectUtil.renameUdwProject("renamed", plain.getPath()));
        assertEquals(0, plain.list().length);
    }
}
