/*
 * NetBeans Project for a folder that holds the project.udw description file. Page data is not
 * cached: every getProjectInfoObject call rereads and converts that file, and getPages filters its
 * page list. The lookup, built once, carries the display info, the logical view, the delete
 * command and its operation, and an opened hook whose close callback fires the CLOSE event that
 * refreshes AbstractContextProjectAction instances.
 */
package com.zenridor.core.project;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;
import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TPage;
import com.zenridor.core.project.model.TProjectObj;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import org.apache.commons.io.FileUtils;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectInformation;
import org.netbeans.spi.project.DeleteOperationImplementation;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.ui.ProjectOpenedHook;
import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * This is the UDWProject object. encapsulate nearly all the attributes.
 */
public class UDWProject implements Project {

    private final FileObject projectDir;
    private final ProjectState state;
    private Lookup lkp;
    /**
     * Name of the description file inside the project directory; it is read here and rewritten by
     * UDWProjectUtil.
     */
    public static final String PROJECT_FILE = "project.udw";
    public static final String MAIN_PAGE = "main";
    /**
     * Localized label, resolved once when the class loads.
     */
    public static final String MAIN_PAGE_NODE_NAME = LWEI18N.getInstance().getProperty("i18n.UDWProject.HomePage", "Home Page");
    public static final String NAV_PAGE = "nav";
    public static final String NAV_PAGE_NODE_NAME = LWEI18N.getInstance().getProperty("i18n.UDWProject.Navigator", "Navigator");
    public static final String TAGTABLE = "tagtable";
    /**
     * Name prefix of ordinary pages; getPages keeps these pages and the main page.
     */
    public static final String DEFAULT_PAGENAME = "page_";
    public static final String IMAGE_PROPERTIES_NAME = "img.pts";
    public static final String TAG_REF_NAME = "tag.ref";

    public UDWProject(FileObject dir, ProjectState state) {
        this.projectDir = dir;
        this.state = state;
    }

    @Override
    public FileObject getProjectDirectory() {
        return projectDir;
    }

    /**
     * Returns the titles, in file order, of pages whose names start with page_ or main, leaving
     * out the nav page. For pages main, nav and page_1, the result holds the titles of main and
     * page_1. The list is empty when the file yields no object or no pages.
     */
    public List<String> getPages() {
        List<String> result = new ArrayList();
        TProjectObj projectObj = getProjectInfoObject();
        if (null != projectObj) {
            List<TPage> pages = projectObj.getPages();
            if (null != pages && pages.size() > 0) {
                for (int i = 0; i < pages.size(); i++) {
                    TPage page = pages.get(i);
                    if (page.getPageName().startsWith(UDWProject.DEFAULT_PAGENAME)
                            || page.getPageName().startsWith(UDWProject.MAIN_PAGE)) {
                        result.add(page.getPageTitle());
                    }
                }
            }
        }
        return result;
    }

    public TProjectObj getProjectInfoObject() {
        String path = projectDir.getPath() + File.separator + UDWProject.PROJECT_FILE;
        File f = new File(path);
        String content = null;
        try {
            content = FileUtils.readFileToString(f);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        // After a read failure, content is still null here and is passed to the converter as is.
        return ConverterUtil.converyToJavaBean(content, TProjectObj.class);
    }

    @Override
    public Lookup getLookup() {
        if (lkp == null) {
            // Built once on first call and fixed afterwards. UDWProjectOperation provides delete
            // support, UdwActionProvider exposes the delete command, and UDWProjectOpenedHook
            // fires the CLOSE event when the project is closed.
            lkp = Lookups.fixed(new Object[]{this, new UDWProjectInfo(), new UDWProjectLogicalView(this), new UdwActionProvider(), new UDWProjectOperation(this), new UDWProjectOpenedHook()});
        }
        return lkp;
    }

    private static final class UDWProjectOpenedHook extends ProjectOpenedHook {

        @Override
        protected void projectOpened() {
        }

        @Override
        protected void projectClosed() {
            LWEProjectEventDispatcher.getInstance().firProjectEvent(LWEProjectEventType.CLOSE);
        }
    }

    /**
     * Supplies the file lists that DefaultProjectOperations deletes; both notify hooks do nothing.
     */
    private final class UDWProjectOperation implements DeleteOperationImplementation {

        private final UDWProject project;

        private UDWProjectOperation(UDWProject project) {
            this.project = project;
        }

        /**
         * Lists each direct child of the project directory, re-resolving it by name and skipping
         * it if it is gone; this includes project.udw, which getMetadataFiles also returns.
         */
        @Override
        public List<FileObject> getDataFiles() {
            List<FileObject> files = new ArrayList<FileObject>();
            FileObject[] projectChildren = project.getProjectDirectory().getChildren();
            for (FileObject fileObject : projectChildren) {
                addFile(project.getProjectDirectory(), fileObject.getNameExt(), files);
            }

            return files;
        }

        /**
         * Adds the named child only when it exists, so a missing file is left out of the list
         * rather than added as null.
         */
        private void addFile(final FileObject projectDirectory, final String fileName, final List<FileObject> result) {
            FileObject file = projectDirectory.getFileObject(fileName);
            if (file != null) {
                result.add(file);
            }
        }

        @Override
        public List<FileObject> getMetadataFiles() {
            FileObject projectDirectory = project.getProjectDirectory();
            List<FileObject> files = new ArrayList<FileObject>();

            //Add a file object to the list of metadata files to delete
            addFile(projectDirectory, PROJECT_FILE, files);

            return files;
        }

        @Override
        public void notifyDeleting() throws IOException {
        }

        @Override
        public void notifyDeleted() throws IOException {
        }
    }

    /**
     * Name and display name are both the project folder's name; property listeners are accepted
     * but never stored or notified.
     */
    private class UDWProjectInfo implements ProjectInformation {

        @Override
        public String getName() {
            return getProjectDirectory().getName();
        }

        @Override
        public String getDisplayName() {
            return getName();
        }

        @Override
        public Icon getIcon() {
            return LWEImageUtils.getCompanyScaleIcon("web application", "png", "Unknown.png");
        }

        @Override
        public Project getProject() {
            return UDWProject.this;
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener pcl) {
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener pcl) {
        }
    }
}
