package com.hp.ov.it.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/** Class that keeps all data needed for managing copy/cut/paste between tree items.
 *
 */
class OvEmbTreeBufferHolder
{
	/**
	 * Starts empty and not cut; copy2Buffer fills it.
	 */
	public OvEmbTreeBufferHolder()
	{
	}

	// Is object cuted?
	private boolean m_cut = false;
	// Is buffer empty?
	private boolean m_empty = true;
	// Selected tree item
	private OvEmbTreeItem m_selectedItem;
	// Parent tree item (needed for copy/paste)
	private OvEmbTreeItem m_parentItem;
	// Selected tree node
	private DefaultMutableTreeNode m_treeNode;
	// Subproduct which contains selected item
	private String m_subproduct;

	/** Copies data from selected Tree Item to this buffer holder.
	 * 	@param cut	<true> if item will be moved, <false> if item will be copied
	 *  @param selectedItem	Tree item from which data will be taken
	 */
	public void copy2Buffer(boolean cut, OvEmbTreeItem selectedItem,
			OvEmbTreeItem parentItem, DefaultMutableTreeNode treeNode,
			String subproduct)
	{
		// Restores the icon of the previously cut item while m_selectedItem still points at it, so
		// this must run before the new item is assigned.
		uncut();

		m_cut = cut;
		m_selectedItem = selectedItem;
		m_treeNode = treeNode;
		m_parentItem = parentItem;
		m_empty = false;
		m_subproduct = subproduct;

		// Only a cut swaps in the altered icon; the item keeps its current icon as the original so
		// uncut can put it back.
		if ( m_cut )
		{
			ImageIcon imageIcon = CutImage(selectedItem.getImageIcon());
			m_selectedItem.setCutedImageIcon(imageIcon);
		}

		// Activate the paste context matching the item type
		byte type = selectedItem.getType();

		// Is item in one of the user subproducts?
		boolean inUserSubproduct = false;
		// A null subproduct matches none of the user subproducts.
		for ( int i = 0; i < OvEmbScopingArea.getInstance().userSubproducts.length; i++ )
			if ( OvEmbScopingArea.getInstance().userSubproducts[i].equals(m_subproduct) )
			{
				inUserSubproduct = true;
				break;
			}

		// Only template conditions and template groups activate a paste context; other types leave
		// the contexts unchanged. Groups also need the item to sit in a user subproduct.
		switch ( type )
		{
			case OvEmbTreeItem.TYPE_TMPL_COND:
					OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.PASTE_TMPL_COND);
				break;
			case OvEmbTreeItem.TYPE_TMPL_GRP:
				if ( inUserSubproduct )
					OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT);
				break;
		}
	}

	/** Is object cuted?
	 * @return		<code>true</code> if object is cuted
	 */
	public boolean isObjectCuted()
	{
		return m_cut;
	}

	/** Empty buffer
	 */
	public void emptyTreeBufferHolder()
	{
		// Leaves the subproduct and the item's displayed icon as they are.
		m_cut = false;
		m_empty = true;
		m_selectedItem = null;
		m_parentItem = null;
		m_treeNode = null;
	}

	/** Clears the cut state and restores the original icon of the selected item.
	 *
	 */
	public void uncut()
	{
		m_cut = false;
		if ( m_selectedItem != null )
			m_selectedItem.setOriginalImageIcon();
	}

	/** Return true if buffer is empty
	 *  @return		<code>true</code> if buffer is empty
	 */
	public boolean isEmpty()
	{
		return m_empty;
	}

	/** Returns cuted icon image
	 */
	public static ImageIcon CutImage(ImageIcon ii_in)
	{
		int offx = 0, offy = 0;        // offset to source region
		int w = ii_in.getIconWidth();   // extract width from the image
		int h = ii_in.getIconHeight(); // extract height from the image
		// One int per pixel, row by row; a 16x16 icon needs 256 entries.
		int out_pixels[] = new int[w * h];  // define storage for the pixels

		Image theImage = ii_in.getImage(); //get Image from ImageIcon
		PixelGrabber pg = new PixelGrabber(theImage, offx, offy, w, h, out_pixels, 0, w);

		try {
			// Blocks until all pixels are delivered in the default ARGB layout. On interruption or
			// abort the method returns null instead of an icon.
			pg.grabPixels();
		} catch (InterruptedException ex) {
			System.err.println("interrupted waiting for pixels!");
			return null;
		}
		if ((pg.getStatus() & ImageObserver.ABORT) != 0) {
			System.err.println("image fetch aborted or errored");
			return null;
		}

		boolean bFirst=true;
		// A zero pixel is fully transparent in the default ARGB model. Row 0 blanks the even
		// columns; the rows after it blank the odd columns.
		for (int yy = 0; yy < h; yy++)
		{
			if (bFirst == false)
			{
				for (int xx = 1; xx < w; xx+=2)
					out_pixels[yy*w+xx] = 0;
			}
			else
			{
				for (int xx = 0; xx < w; xx+=2)
					out_pixels[yy*w+xx] = 0;

				bFirst = (bFirst)?false:true;
			}
		}

		// Create a new Image
		return (new ImageIcon(Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(w,h,out_pixels, 0, w))));
	}


	/** Returns selected Tree Item
	 *
	 */
	public OvEmbTreeItem getTreeItem()
	{
		return m_selectedItem;
	}

	/** Returns parent Tree Item
	 *
	 */
	public OvEmbTreeItem getParentItem()
	{
		return m_parentItem;
	}

	/** Returns Default Mutable Tree Node
	 *
	 */
	public DefaultMutableTreeNode getDefaultMutableTreeNode()
	{
		return m_treeNode;
	}

    /** Set subproduct
     */
    public void setSubproduct(String subproduct)
    {
    	m_subproduct = subproduct;
    }

    /**
     * @return The subproduct of the copy/cut item
     */
    public String getSubproduct()
    {
    	return m_subproduct;
    }
}
