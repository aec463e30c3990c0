/*
 * Table cell editor on a JComboBox. On commit it first makes the editor's typed text the selected
 * item, which DefaultCellEditor then returns as the cell value.
 */
package de.galtato.lib.jfc.swing;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class ComboBoxCellEditor extends DefaultCellEditor {
    public ComboBoxCellEditor(JComboBox comboBox) {
        super(comboBox);
    }

    @Override
    public boolean stopCellEditing() {
        JComboBox cb = (JComboBox) editorComponent;
        cb.setSelectedItem(cb.getEditor().getItem());
        return super.stopCellEditing();
    }
}
