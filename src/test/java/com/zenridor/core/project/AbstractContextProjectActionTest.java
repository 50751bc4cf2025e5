/*
 * Checks two behaviours of the project layer. An action built on AbstractContextProjectAction is
 * disabled with no open project, enabled once a UDWProject is open, and disabled again after that
 * project is closed. LWEProjectEventDispatcher passes a CLOSE event to every observer registered
 * with LWEProjectEventListenerManager, while a null event reaches none. The action test builds its
 * project with the helpers of UDWProjectTest. The event test registers two counting listeners on
 * the shared manager and removes them again in a finally block.
 */
package com.zenridor.core.project;

import java.io.File;

import javax.swing.Action;
import javax.swing.Icon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class AbstractContextProjectActionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Stands for the application's own project actions. */
    private static final class PageAction extends AbstractContextProjectAction {

        PageAction() {
            // Built with an empty lookup, so between the checks the test changes only the open
            // project list.
            super(Lookup.EMPTY);
        }

        @Override
        public Action createContextAwareInstance(Lookup context) {
            return this;
        }

        @Override
        protected String getDisplayName() {
            return "Page";
        }

        @Override
        protected Icon getIcon() {
            return null;
        }
    }

    private static final class CountingListener implements ILWEProjectEventListener {

        /**
         * Goes up by one for each handleCloseEvent call, and the assertions read it directly.
         */
        int closeEvents;

        @Override
        public void handleCloseEvent() {
            closeEvents++;
        }
    }

    @Test
    public void actionIsEnabledOnlyWhileAProjectIsOpen() throws Exception {
        assertFalse(new PageAction().isEnabled());

        File dir = UDWProjectTest.projectDir(tmp, UDWProjectTest.PROJECT_XML);
        Project[] projects = {UDWProjectTest.find(dir)};
        OpenProjectList.getDefault().open(projects, false);
        // This action is created after the project is opened, so its first isEnabled call already
        // sees one open project.
        PageAction action = new PageAction();
        assertTrue(action.isEnabled());

        OpenProjectList.getDefault().close(projects, false);
        // The test polls through waitFor instead of asserting at once, because the change is
        // allowed to arrive after close returns.
        UDWProjectTest.waitFor(() -> !action.isEnabled());
    }

    @Test
    public void onlyCloseEventsReachTheListeners() {
        CountingListener first = new CountingListener();
        CountingListener second = new CountingListener();
        LWEProjectEventListenerManager.getInstance().addLWEProjectEventObserver(first);
        LWEProjectEventListenerManager.getInstance().addLWEProjectEventObserver(second);
        try {
            // A null event type must not reach handleCloseEvent on either listener, so the sum
            // stays 0.
            LWEProjectEventDispatcher.getInstance().firProjectEvent(null);
            assertEquals(0, first.closeEvents + second.closeEvents);
            // One CLOSE event must give each of the two listeners exactly one call, not one call
            // shared between them.
            LWEProjectEventDispatcher.getInstance().firProjectEvent(LWEProjectEventType.CLOSE);
            assertEquals(1, first.closeEvents);
            assertEquals(1, second.closeEvents);
        } finally {
            // The manager is a shared singleton, so listeners left registered would go on counting
            // events fired by other tests.
            LWEProjectEventListenerManager.getInstance().removeLWEProjectEventObserver(first);
            LWEProjectEventListenerManager.getInstance().removeLWEProjectEventObserver(second);
        }
    }
}
