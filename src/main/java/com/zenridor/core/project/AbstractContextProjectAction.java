/*
 * Base for project actions whose enabled state follows whether any project is open. The
 * constructor computes that state, applies the subclass's display name and icon, and then
 * registers the action with LWEProjectEventListenerManager, so every CLOSE dispatch recomputes the
 * state.
 */
package com.zenridor.core.project;

import javax.swing.Action;
import javax.swing.Icon;

import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.netbeans.modules.project.ui.actions.ProjectAction;
import org.openide.util.Lookup;

public abstract class AbstractContextProjectAction extends ProjectAction implements ILWEProjectEventListener {

    /**
     * getDisplayName and getIcon run here, before any subclass constructor body, so their
     * implementations must not read subclass fields.
     */
    protected AbstractContextProjectAction(Lookup context) {
        super((String) null, "", "", null, context);

        refresh(getLookup(), true);
        initUI();
        LWEProjectEventListenerManager.getInstance().addLWEProjectEventObserver(this);
    }

    @Override
    public final void refresh(Lookup context, boolean immediate) {
        updateStatus();
    }

    private void enable(boolean enable) {
        setEnabled(enable);
    }

    protected void updateStatus() {
        Project[] projects = OpenProjectList.getDefault().getOpenProjects();
        if (projects.length == 0) {
            enable(false);
        } else {
            enable(true);
        }
    }

    /**
     * Returns the first open project cast to UDWProject, or null when no project is open.
     */
    protected UDWProject getUDWProject() {
        UDWProject udwProject = null;
        Project[] projects = OpenProjectList.getDefault().getOpenProjects();
        if (projects.length > 0) {
            udwProject = (UDWProject) projects[0];
        }
        return udwProject;
    }

    private void initUI() {
        String displayName = getDisplayName();
        this.setDisplayName(displayName);
        this.putValue(SHORT_DESCRIPTION, displayName);
        this.setSmallIcon(getIcon());
    }

    public abstract Action createContextAwareInstance(Lookup context);

    protected abstract String getDisplayName();

    protected abstract Icon getIcon();

    @Override
    public void handleCloseEvent() {
        updateStatus();
    }
}
