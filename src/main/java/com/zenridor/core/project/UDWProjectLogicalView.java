/*
 * Builds the project tab's root node and locates page nodes beneath it. createLogicalView wraps an
 * empty leaf in a ProjectNode, whose children come from node factories registered in the layer
 * folder Projects/com-udwp-project/Nodes and whose lookup exposes the project. findPath searches
 * only under the child named by the localized Pages label.
 */
package com.zenridor.core.project;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;

import java.awt.Image;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

public class UDWProjectLogicalView implements LogicalViewProvider {

    private final UDWProject project;

    public UDWProjectLogicalView(UDWProject project) {
        this.project = project;
    }

    @Override
    public Node createLogicalView() {
        try {
            return new ProjectNode(new AbstractNode(Children.LEAF), project);
        } catch (DataObjectNotFoundException donfe) {
            Exceptions.printStackTrace(donfe);
            //Fallback: an empty leaf node
            return new AbstractNode(Children.LEAF);
        }
    }

    @Override
    public Node findPath(Node root, Object target) {
        Children items = root.getChildren();
        Node[] nodes = items.getNodes();
        FileObject targetFile = (FileObject) target;
        Node node = null;
        if (null != nodes && nodes.length > 0) {
            for (int i = 0; i < nodes.length; i++) {
                if (nodes[i].getName().equals(LWEI18N.getInstance().getProperty("i18n.PROJECTNODE_Pages", "Pages"))) {//find the page folder
                    Children pages = nodes[i].getChildren();
                    Node[] pageList = pages.getNodes();
                    if (null != pageList && pageList.length > 0) {
                        for (int j = 0; j < pageList.length; j++) {
                            if (pageList[j].getName().equals(targetFile.getName())) {
                                node = pageList[j];
                            }
                        }
                    }
                }
            }
        }
        return node;
    }

    /**
     * This is the node you actually see in the project tab for the project
     */
    private final class ProjectNode extends FilterNode {

        final UDWProject project;

        public ProjectNode(Node original, UDWProject project) throws DataObjectNotFoundException {
            // NodeFactorySupport creates the children from the layer folder, replacing the leaf's
            // empty children, and the lookup places the project ahead of the original node's
            // lookup.
            super(original,
                    NodeFactorySupport.createCompositeChildren(project, "Projects/com-udwp-project/Nodes"),
                    new ProxyLookup(new Lookup[]{Lookups.singleton(project), original.getLookup()}));
            this.project = project;
        }

        @Override
        public Action[] getActions(boolean context) {
            return new Action[1];
        }

        /**
         * Assumes the returned icon is an ImageIcon; any other Icon type fails the cast.
         */
        @Override
        public Image getIcon(int type) {
            Icon icon = LWEImageUtils.getCompanyScaleIcon("web application", "png", "Unknown.png");
            return ((ImageIcon) icon).getImage();
        }

        @Override
        public Image getOpenedIcon(int type) {
            return getIcon(type);
        }

        /**
         * Uses the directory name with its extension, whereas UDWProjectInfo reports getName,
         * which drops the extension.
         */
        @Override
        public String getDisplayName() {
            return project.getProjectDirectory().getNameExt();
        }
    }
}
