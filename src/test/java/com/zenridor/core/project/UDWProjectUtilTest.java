/*
 * Checks that UDWProjectUtil.openProject opens only those given folders that hold project.udw, and
 * that it stores their parent as the last folder a project was opened from. After each test every
 * open project is closed, so that the shared open project list starts empty.
 */
package com.zenridor.core.project;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.netbeans.modules.project.ui.OpenProjectListSettings;

import static org.junit.Assert.*;

public class UDWProjectUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void closeAll() {
        OpenProjectList.getDefault().close(OpenProjectList.getDefault().getOpenProjects(), false);
    }

    @Test
    public void opensOnlyUdwProjectsAndRemembersTheirFolder() throws Exception {
        File udw = UDWProjectTest.projectDir(tmp, UDWProjectTest.PROJECT_XML);
        File plain = UDWProjectTest.projectDir(tmp, null);
        // A null array must be ignored without throwing.
        UDWProjectUtil.openProject(null);
        UDWProjectUtil.openProject(new File[]{udw, plain});
        // The project may open after openProject returns, so the test waits until at least one
        // project is open.
        UDWProjectTest.waitFor(() -> OpenProjectList.getDefault().getOpenProjects().length > 0);

        assertEquals(Arrays.asList(UDWProjectTest.find(udw)), Arrays.asList(OpenProjectList.getDefault().getOpenProjects()));
        // The setting holds the parent of the opened project folder, not that folder itself.
        assertEquals(udw.getParent(), OpenProjectListSettings.getInstance().getLastOpenProjectDir());
    }
}
