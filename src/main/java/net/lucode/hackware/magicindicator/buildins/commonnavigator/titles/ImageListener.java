/*
 * Callback pair telling a listener which tab index was deselected or selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

public interface ImageListener {
    void onDeselected(int index);

    void onSelect(int index);
}
