/*
 * Checks the logical view that a UDWProject offers through its lookup. Its root node carries the
 * project folder's name and a 16x16 icon, and findPath can reach the node for an html file below
 * it. The nested factory is registered under the project type's Nodes path. It builds one Pages
 * folder holding a leaf for each html file in the project folder, named without its extension. The
 * test calls getNodes(true) on the root before searching, so the factory's nodes already exist
 * when findPath walks them.
 */
package com.zenridor.core.project;

import java.beans.BeanInfo;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeList;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.openide.filesystems.FileObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.ServiceProvider;

import static org.junit.Assert.*;

public class UDWProjectLogicalViewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Stands for the application's own factory: a "Pages" node with a node for each html file. */
    @ServiceProvider(service = NodeFactory.class, path = "Projects/com-udwp-project/Nodes")
    public static final class PagesNodeFactory implements NodeFactory {

        @Override
        public NodeList<?> createNodes(Project project) {
            // Only files whose extension is exactly html become pages: page_1.html gives a node
            // named page_1, and notes.txt gives none.
            List<Node> pages = new ArrayList<Node>();
            for (FileObject file : project.getProjectDirectory().getChildren()) {
                if ("html".equals(file.getExt())) {
                    AbstractNode page = new AbstractNode(Children.LEAF);
                    page.setName(file.getName());
                    pages.add(page);
                }
            }
            // Children.Array holds the list built above, so later changes to the folder's files
            // are not reflected in it.
            Children.Array children = new Children.Array();
            children.add(pages.toArray(new Node[0]));
            AbstractNode folder = new AbstractNode(children);
            folder.setName("Pages");
            // The factory returns a fixed list whose single node is the Pages folder.
            return NodeFactorySupport.fixedNodeList(folder);
        }
    }

    @Test
    public void projectNodeFindsPageNodes() throws Exception {
        File dir = UDWProjectTest.projectDir(tmp, UDWProjectTest.PROJECT_XML);
        new File(dir, "page_1.html").createNewFile();
        new File(dir, "notes.txt").createNewFile();
        Project project = UDWProjectTest.find(dir);
        LogicalViewProvider view = project.getLookup().lookup(LogicalViewProvider.class);

        Node root = view.createLogicalView();
        // The root shows the folder's name, which here is the name generated for the temporary
        // folder.
        assertEquals(dir.getName(), root.getDisplayName());
        assertNotNull(root.getIcon(BeanInfo.ICON_COLOR_16x16));
        root.getChildren().getNodes(true); // as the Projects tab does, let the factories fill it
        // findPath has to find the page node one level below the Pages folder.
        Node page = view.findPath(root, project.getProjectDirectory().getFileObject("page_1.html"));
        assertEquals("page_1", page.getName());
        // notes.txt has no node, so findPath gives null for it.
        assertNull(view.findPath(root, project.getProjectDirectory().getFileObject("notes.txt")));
    }
}
