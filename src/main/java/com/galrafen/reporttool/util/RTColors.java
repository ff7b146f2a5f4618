/*
 * Shared toolbar button colors as RGB constants: mouse-enter background and border, and mouse-exit
 * border.
 */
package com.galrafen.reporttool.util;

import java.awt.Color;

public interface RTColors {
    Color toolBarButton_MouseEntered_Bg_Color = new Color( 226,226,226);
    Color toolBarButton_MouseEntered_Border_Color = new Color( 86 ,88,165);
    Color toolBarButton_MouseExited_Border_Color = new Color( 212,208,200);

}
