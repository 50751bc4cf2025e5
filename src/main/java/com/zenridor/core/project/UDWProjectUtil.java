/*
 * Static helpers for project folders. Renaming rewrites the name stored in project.udw by reading
 * the file into a TProjectObj and writing it back as XML. openProject opens folders as projects on
 * the project tab's request processor, then selects and expands the first newly opened project and
 * shows the tab.
 */
package com.zenridor.core.project;

import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TProjectObj;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.netbeans.modules.project.ui.OpenProjectListSettings;
import org.netbeans.modules.project.ui.ProjectTab;
import org.netbeans.modules.project.ui.ProjectUtilities;
import org.openide.filesystems.FileUtil;
import org.openide.util.Exceptions;

public class UDWProjectUtil {

    /**
     * Stores the new project name in the udw project file of the given project folder.
     * @param newProjectName
     * @param newProjectDirPath
     * @return
     */
    public static boolean renameUdwProject(String newProjectName, String newProjectDirPath) {
        boolean result = false;
        try {
            TProjectObj projectInfoObj = getProjectObject(newProjectDirPath);
            projectInfoObj.setName(newProjectName);
            result = storeProjectFile(projectInfoObj, newProjectDirPath);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the file with FileUtils' default charset; read errors propagate to the caller.
     */
    private static TProjectObj getProjectObject(String projectDirPath) throws Exception {
        String projectInfoPath = projectDirPath + File.separator + UDWProject.PROJECT_FILE;
        File projectInfoFile = new File(projectInfoPath);
        String content = FileUtils.readFileToString(projectInfoFile);
        return ConverterUtil.converyToJavaBean(content, TProjectObj.class);
    }

    /**
     * Overwrites the whole file and returns true only when both the write and the close succeeded.
     */
    private static boolean storeProjectFile(TProjectObj projectObj, String projectDirPath) {
        String content = ConverterUtil.convertToXml(projectObj);
        File projectInfoFile = new File(projectDirPath + File.separator + UDWProject.PROJECT_FILE);
        try {
            FileWriter fileWriter = new FileWriter(projectInfoFile);
            fileWriter.write(content);
            fileWriter.close();
            return true;
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            return false;
        }
    }

    /** Opens the given Projects
     * @param projectDirs Project folders to open
     */
    public static void openProject(final File[] projectDirs) {
        // A null array is ignored; all remaining work runs later on ProjectTab.RP, so this method
        // returns before anything is opened.
        if (projectDirs == null) {
            return;
        }

        ProjectTab.RP.post(new Runnable() {
            @Override
            public void run() {
                //first get the arrays of projects to open
                ArrayList<Project> projects = new ArrayList<Project>(projectDirs.length);
                for (File d : projectDirs) {
                    // Folders that do not resolve to a project are skipped silently.
                    Project p = OpenProjectList.fileToProject(FileUtil.normalizeFile(d));
                    if (p != null) {
                        projects.add(p);
                    }
                }

                // Returning here also guarantees that projectDirs has an element, so
                // projectDirs[0] below cannot be out of bounds.
                if (projects.isEmpty()) {
                    return;
                }

                final Project[] projectsArray = new Project[projects.size()];
                projects.toArray(projectsArray); //convert to array

                // Its subproject preference decides whether subprojects open too, and it records
                // the last opened folder afterwards.
                OpenProjectListSettings opls = OpenProjectListSettings.getInstance();
                // Registered before open so it sees the OpenProjects change, and removed once it has
                // seen one.
                OpenProjectList.getDefault().addPropertyChangeListener(new PropertyChangeListener() {
                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                        if (evt.getPropertyName().equals(OpenProjectList.PROPERTY_OPEN_PROJECTS)) {
                            // The newly opened projects are the new list minus the old one; with
                            // old [A] and new [A, B, C], the difference is [B, C] and B is
                            // expanded.
                            List<Project> oldProjectList = new ArrayList<Project>(Arrays.asList((Project[]) evt.getOldValue()));
                            List<Project> newProjectList = new ArrayList<Project>(Arrays.asList((Project[]) evt.getNewValue()));
                            newProjectList.removeAll(oldProjectList);
                            final Project projectToExpand = newProjectList.size() > 0 ? newProjectList.get(0) : null;

                            if (projectToExpand != null) {
                                ProjectTab.RP.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProjectUtilities.selectAndExpandProject(projectToExpand);
                                    }
                                });
                            }
                            // Removal runs even when nothing new was opened, so at most one
                            // OpenProjects change is handled.
                            OpenProjectList.getDefault().removePropertyChangeListener(this);
                        }
                    }
                });

                //open all new projects
                OpenProjectList.getDefault().open(projectsArray, opls.isOpenSubprojects(), true, null);
                //finally remember the directory for the next time
                opls.setLastOpenProjectDir(projectDirs[0].getParent());

                //Make the project tab visible
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Swing components must be touched on the event dispatch thread, hence the
                        // invokeLater from the request-processor thread.
                        ProjectUtilities.makeProjectTabVisible();
                    }
                });
            }
        });
    }
}
