package com.cms.common.ui.component.table;

import javax.swing.table.AbstractTableModel;

/**
 * Stand-in for the CMS client framework's table model base.
 */
public abstract class CmsTableModel extends AbstractTableModel
{
}
