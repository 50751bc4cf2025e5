/*
 * Checks the ActionProvider found in a UDWProject's lookup. Build is disabled, and delete, once
 * confirmed, removes project.udw while leaving an html file in the folder. Confirmation is
 * answered by a DialogDisplayer registered at position 1, so it is found ahead of the platform's
 * own and replies without showing a window.
 */
package com.zenridor.core.project;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ActionProvider;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ServiceProvider;

import static org.junit.Assert.*;

public class UdwActionProviderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Answers every confirmation with its first option, as a user choosing Yes. */
    @ServiceProvider(service = DialogDisplayer.class, position = 1)
    public static final class YesDialogDisplayer extends DialogDisplayer {

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            // Plain notifications return at once, as though the user had dismissed them.
            return NotifyDescriptor.CLOSED_OPTION;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            // The first option is taken as the Yes choice, and calling its button listener
            // directly lets the action go on as if that button had been pressed.
            Object yes = descriptor.getOptions()[0];
            descriptor.getButtonListener().actionPerformed(new ActionEvent(yes, ActionEvent.ACTION_PERFORMED, ""));
            // A dialog that is never shown is returned, so the caller still gets a Dialog back.
            return new JDialog();
        }
    }

    @Test
    public void deleteRemovesProjectFileAndKeepsSources() throws Exception {
        File dir = UDWProjectTest.projectDir(tmp, UDWProjectTest.PROJECT_XML);
        File page = new File(dir, "main.html");
        page.createNewFile();
        Project project = UDWProjectTest.find(dir);
        ActionProvider provider = project.getLookup().lookup(ActionProvider.class);

        assertFalse(provider.isActionEnabled(ActionProvider.COMMAND_BUILD, Lookups.singleton(project)));
        provider.invokeAction(ActionProvider.COMMAND_DELETE, Lookups.singleton(project));
        // The test polls instead of checking at once, because deletion may finish after
        // invokeAction returns.
        UDWProjectTest.waitFor(() -> !new File(dir, UDWProject.PROJECT_FILE).exists());
        assertTrue(page.exists());
    }
}
