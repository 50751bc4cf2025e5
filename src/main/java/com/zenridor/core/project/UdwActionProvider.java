package com.zenridor.core.project;

import org.netbeans.spi.project.ActionProvider;
import org.netbeans.spi.project.ui.support.DefaultProjectOperations;
import org.openide.util.Lookup;

public class UdwActionProvider implements ActionProvider {

    @Override
    public String[] getSupportedActions() {
        // Delete is the only command offered.
        return new String[]{COMMAND_DELETE};
    }

    @Override
    public void invokeAction(String command, Lookup context) throws IllegalArgumentException {
        //Get a reference to the selected project
        if (command.equalsIgnoreCase(COMMAND_DELETE)) {
            // The project comes from the context that the caller hands in, such as the project
            // node's lookup.
            UDWProject project = context.lookup(UDWProject.class);
            DefaultProjectOperations.performDefaultDeleteOperation(project);
        }
    }

    @Override
    public boolean isActionEnabled(String command, Lookup context) throws IllegalArgumentException {
        // Delete is always enabled, whatever the context. Every other command is disabled.
        if (command.equals(COMMAND_DELETE)) {
            return true;
        }
        return false;
    }
}
