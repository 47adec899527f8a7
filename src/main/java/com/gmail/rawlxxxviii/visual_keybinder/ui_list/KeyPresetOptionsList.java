/*
 * Builds a scrolling list of keybinding presets for PresetsScreen: one row per preset loaded
 * through FileUtil, each with Save, Load and Delete buttons, then a blank row and rows that reset
 * or unbind every key. Each button forwards to a PresetsScreen method, passing the preset name
 * where there is one, and the screen also reports which preset is active and whether bindings are
 * at defaults or bound at all. Button flags and the active marker are captured when rows are
 * built, so the screen must call onBindingsUpdated after bindings change. The label colours in the
 * reset and unbind rows are instead re-queried on every render.
 */
package com.gmail.rawlxxxviii.visual_keybinder.ui_list;

import com.gmail.rawlxxxviii.visual_keybinder.KeybindingPreset;
import com.gmail.rawlxxxviii.visual_keybinder.screen.AlternativeKeybindScreen;
import com.gmail.rawlxxxviii.visual_keybinder.screen.PresetsScreen;
import com.gmail.rawlxxxviii.visual_keybinder.util.FileUtil;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Row order is fixed by buildEntries: presets first, then the blank row, then Reset, then Unbind.
 * The concrete row types are non-static inner classes, so each row reads this list's edges and
 * parentScreen directly.
 */
public class KeyPresetOptionsList extends ContainerObjectSelectionList<KeyPresetOptionsList.Entry> {

    protected final Options options;
    /**
     * Receives every button action and answers the state questions that decide flags and colours,
     * so it must be set before any row is built.
     */
    private final PresetsScreen parentScreen;

    public KeyPresetOptionsList(
            PresetsScreen parentScreen,
            Minecraft minecraft,
            Options options,
            int x,
            int y,
            int width,
            int height
    ) {
        // The superclass gets y as the top and height + y as the bottom; the final 26 is its last
        // constructor argument. Example: y = 32 and height = 200 give 32 and 232.
        super(minecraft, width, height, y, height + y, 26);
        this.options = options;
        this.m_93496_(false);
        // These fields are written after super returns. Example: x = 20 and width = 300 store 20
        // in f_93393_ and 320 in f_93392_.
        this.f_93389_ = height;
        this.f_93393_ = x;
        this.f_93392_ = width + this.f_93393_;
        // parentScreen is assigned before buildEntries runs, because PresetEntry construction
        // calls parentScreen.isPresetActive and the Reset and Unbind rows query it too.
        this.parentScreen = parentScreen;
        // Runs last, so the edge fields are set before rows fix their button x positions from
        // getRight().
        buildEntries();
    }

    /**
     * Rebuilds the rows from the current preset files and screen state; every flag a row holds is
     * fixed at the moment this runs.
     */
    private void buildEntries() {
        // m_93516_ is called before presets are read. If getPresets returns null, the method
        // returns right after it, so not even the Reset and Unbind rows are added.
        this.m_93516_();
        List<KeybindingPreset> presets = FileUtil.getPresets();
        if (presets == null) return;
        // An empty non-null list skips this loop and still adds the three trailing rows.
        for (KeybindingPreset preset : presets) {
            // Whether the preset is active is asked once here and stored in the row. A row built
            // before a load keeps its old colour and Load flag until the list is rebuilt.
            m_7085_(new PresetEntry(preset, parentScreen.isPresetActive(preset)));
        }
        // The blank row comes right after the last preset, separating preset rows from the two
        // all-keys action rows.
        m_7085_(new EmptyEntry());
        m_7085_(new ResetAllEntry());
        m_7085_(new UnbindAllEntry());
    }

    /**
     * Call after any save, load, delete, reset or unbind, so that stored flags and active markers
     * match the new state.
     */
    public void onBindingsUpdated() {
        buildEntries();
        // After the rebuild, the value from m_93517_ is passed back through m_93410_, so that
        // setter runs against the new set of rows.
        this.m_93410_(this.m_93517_());
    }

    /**
     * Returns f_93388_ as is.
     */
    public int m_5759_() {
        return f_93388_;
    }

    /**
     * Example: f_93388_ = 300 and x = 20 give 314.
     */
    protected int m_5756_() {
        return this.f_93388_ + f_93393_ - 6;
    }

    /**
     * This override and each one after it, through m_5755_, only forwards its arguments to the
     * superclass and returns its result, so input and focus handling is inherited.
     */
    public Optional<GuiEventListener> m_94729_(double pMouseX, double pMouseY) {
        return super.m_94729_(pMouseX, pMouseY);
    }

    public void m_94757_(double pMouseX, double pMouseY) {
        super.m_94757_(pMouseX, pMouseY);
    }

    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
        return super.m_6348_(pMouseX, pMouseY, pButton);
    }

    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    public boolean m_6050_(double pMouseX, double pMouseY, double pAmount) {
        return super.m_6050_(pMouseX, pMouseY, pAmount);
    }

    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
        return super.m_7920_(pKeyCode, pScanCode, pModifiers);
    }

    public boolean m_5534_(char pCodePoint, int pModifiers) {
        return super.m_5534_(pCodePoint, pModifiers);
    }

    public void m_94718_(@Nullable GuiEventListener pFocused) {
        super.m_94718_(pFocused);
    }

    public void m_94725_(@Nullable GuiEventListener pFocused) {
        super.m_94725_(pFocused);
    }

    public boolean m_5755_(boolean pFocused) {
        return super.m_5755_(pFocused);
    }

    /**
     * Common base type for all four row kinds, giving the list one type parameter.
     */
    @OnlyIn(Dist.CLIENT)
    public static abstract class Entry extends ContainerObjectSelectionList.Entry<KeyPresetOptionsList.Entry> {
    }

    /**
     * One row per preset: the name on the left and three 50-wide buttons aligned to the list's
     * right edge.
     */
    @OnlyIn(Dist.CLIENT)
    public class PresetEntry extends Entry {

        private final KeybindingPreset keybindingPreset;
        private final Button saveButton;
        private final Button loadButton;
        private final Button deleteButton;
        /**
         * Fixed at construction; it picks both the name colour and the Load button flag.
         */
        private final boolean isPresetActive;

        PresetEntry(final KeybindingPreset keybindingPreset, boolean isPresetActive) {
            this.keybindingPreset = keybindingPreset;
            this.isPresetActive = isPresetActive;
            // Columns are 50 wide with 5 between them. With getRight() = 400, Save starts at 235,
            // Load at 290 and Delete at 345, so Delete ends at 395, 5 short of the edge.
            int w = 50;
            // The y of 0 is a placeholder; render sets each button's f_93621_ from the row top
            // every frame.
            this.saveButton = new Button(KeyPresetOptionsList.this.getRight() - (w + 5) * 3, 0, w, 20,
                    Component.m_237113_("Save"), pressedButton ->
                        KeyPresetOptionsList.this.parentScreen.savePreset(keybindingPreset.getName())
            );
            // Read-only presets get this flag cleared on Save and Delete; Load does not depend on
            // read-only.
            this.saveButton.f_93623_ = !keybindingPreset.isReadOnly();
            this.loadButton = new Button(KeyPresetOptionsList.this.getRight() - (w + 5) * 2, 0, w, 20,
                    Component.m_237113_("Load"), pressedButton ->
                    KeyPresetOptionsList.this.parentScreen.loadPreset(keybindingPreset.getName())
            );
            // The Load flag is cleared only for the preset that was active when the row was built.
            this.loadButton.f_93623_ = !isPresetActive;
            this.deleteButton = new Button(KeyPresetOptionsList.this.getRight() - w - 5, 0, w, 20,
                    Component.m_237113_("Delete"), pressedButton ->
                    KeyPresetOptionsList.this.parentScreen.deletePreset(keybindingPreset.getName())
            );
            this.deleteButton.f_93623_ = !keybindingPreset.isReadOnly();
        }

        public Button getLoadButton() {
            return loadButton;
        }

        public Button getSaveButton() {
            return saveButton;
        }

        /**
         * Returns a new immutable list on each call, always in Save, Load, Delete order.
         */
        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of(this.saveButton, this.loadButton, this.deleteButton);
        }

        public void m_6311_(PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight,
                            int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
            // Called with the list's left, top, right and bottom before any drawing; the m_240060_
            // call at the end closes this step and must stay paired with it.
            GuiComponent.m_239260_(KeyPresetOptionsList.this.getLeft(), KeyPresetOptionsList.this.getTop(),
                    KeyPresetOptionsList.this.getRight(), KeyPresetOptionsList.this.getBottom());
            // The name is drawn 5 right of m_5747_() and 6 below m_7610_ for this index, in
            // ACTIVE_COLOR when the stored flag is set and white otherwise.
            GuiComponent.m_93243_(pPoseStack, KeyPresetOptionsList.this.parentScreen.getMinecraft().f_91062_,
                    Component.m_237113_(keybindingPreset.getName()), KeyPresetOptionsList.this.m_5747_() + 5,
                    KeyPresetOptionsList.this.m_7610_(pIndex) + 6,
                    isPresetActive ? AlternativeKeybindScreen.ACTIVE_COLOR : Color.white.getRGB()
            );
            // Each button's f_93621_ is set to pTop right before it is drawn, so it follows the
            // row's current top rather than the 0 it was created with.
            this.saveButton.f_93621_ = pTop;
            this.saveButton.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
            this.loadButton.f_93621_ = pTop;
            this.loadButton.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
            this.deleteButton.f_93621_ = pTop;
            // The Delete text colour is chosen anew each frame from its own flag: DANGER_COLOR
            // when the flag is set, gray when a read-only preset cleared it.
            this.deleteButton.setFGColor(deleteButton.f_93623_ ? AlternativeKeybindScreen.DANGER_COLOR : Color.GRAY.getRGB());
            this.deleteButton.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
            GuiComponent.m_240060_();
        }

        /**
         * No child parts are offered for narration; the same holds for the other row types.
         */
        public List<? extends NarratableEntry> m_142437_() {
            return List.of();
        }

        /**
         * Like the list's own overrides, this one and each after it, through m_5755_, only
         * forwards to the superclass.
         */
        public Optional<GuiEventListener> m_94729_(double pMouseX, double pMouseY) {
            return super.m_94729_(pMouseX, pMouseY);
        }

        public void m_94757_(double pMouseX, double pMouseY) {
            super.m_94757_(pMouseX, pMouseY);
        }

        public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6375_(pMouseX, pMouseY, pButton);
        }

        public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6348_(pMouseX, pMouseY, pButton);
        }

        public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
            return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
        }

        public boolean m_6050_(double pMouseX, double pMouseY, double pAmount) {
            return super.m_6050_(pMouseX, pMouseY, pAmount);
        }

        public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7933_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7920_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_5534_(char pCodePoint, int pModifiers) {
            return super.m_5534_(pCodePoint, pModifiers);
        }

        public void m_94718_(@Nullable GuiEventListener pFocused) {
            super.m_94718_(pFocused);
        }

        public void m_94725_(@Nullable GuiEventListener pFocused) {
            super.m_94725_(pFocused);
        }

        public boolean m_5755_(boolean pFocused) {
            return super.m_5755_(pFocused);
        }
    }

    /**
     * Takes a place in the list without drawing anything and holds no children, so clicks on it
     * reach no widget.
     */
    @OnlyIn(Dist.CLIENT)
    public class EmptyEntry extends Entry {

        EmptyEntry() {
        }

        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of();
        }

        public void m_6311_(PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight,
                            int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
        }

        public List<? extends NarratableEntry> m_142437_() {
            return List.of();
        }

        /**
         * Each override from here through m_5755_ only forwards to the superclass.
         */
        public Optional<GuiEventListener> m_94729_(double pMouseX, double pMouseY) {
            return super.m_94729_(pMouseX, pMouseY);
        }

        public void m_94757_(double pMouseX, double pMouseY) {
            super.m_94757_(pMouseX, pMouseY);
        }

        public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6375_(pMouseX, pMouseY, pButton);
        }

        public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6348_(pMouseX, pMouseY, pButton);
        }

        public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
            return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
        }

        public boolean m_6050_(double pMouseX, double pMouseY, double pAmount) {
            return super.m_6050_(pMouseX, pMouseY, pAmount);
        }

        public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7933_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7920_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_5534_(char pCodePoint, int pModifiers) {
            return super.m_5534_(pCodePoint, pModifiers);
        }

        public void m_94718_(@Nullable GuiEventListener pFocused) {
            super.m_94718_(pFocused);
        }

        public void m_94725_(@Nullable GuiEventListener pFocused) {
            super.m_94725_(pFocused);
        }

        public boolean m_5755_(boolean pFocused) {
            return super.m_5755_(pFocused);
        }
    }

    /**
     * Row whose button asks the screen to return every binding to its default.
     */
    @OnlyIn(Dist.CLIENT)
    public class ResetAllEntry extends Entry {

        private final Button button;

        ResetAllEntry() {
            int w = 50;
            // Starts at the same x as the Save column but is 100 wide. With getRight() = 400, it
            // spans 235 to 335.
            this.button = new Button(KeyPresetOptionsList.this.getRight() - (w + 5) * 3, 0, 100, 20, Component.m_237113_("Reset"), pressedButton -> {
                KeyPresetOptionsList.this.parentScreen.resetAll();
            });
            // Captured once, so the flag stays as it was until onBindingsUpdated rebuilds the
            // list, even if bindings are later changed back.
            this.button.f_93623_ = KeyPresetOptionsList.this.parentScreen.hasNonDefaultBindings();
        }

        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of(this.button);
        }

        public void m_6311_(PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
            GuiComponent.m_239260_(KeyPresetOptionsList.this.getLeft(), KeyPresetOptionsList.this.getTop(), KeyPresetOptionsList.this.getRight(), KeyPresetOptionsList.this.getBottom());
            // Unlike the button flag, the label colour asks hasNonDefaultBindings every frame:
            // light gray while any binding differs, ACTIVE_COLOR once all are at defaults.
            GuiComponent.m_93243_(pPoseStack, KeyPresetOptionsList.this.parentScreen.getMinecraft().f_91062_, Component.m_237113_("Reset to defaults"), KeyPresetOptionsList.this.m_5747_() + 5, KeyPresetOptionsList.this.m_7610_(pIndex) + 6, KeyPresetOptionsList.this.parentScreen.hasNonDefaultBindings() ? Color.LIGHT_GRAY.getRGB() : AlternativeKeybindScreen.ACTIVE_COLOR);
            // Same per-frame positioning as the preset rows: the y comes from pTop before drawing.
            this.button.f_93621_ = pTop;
            this.button.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
            GuiComponent.m_240060_();
        }

        public List<? extends NarratableEntry> m_142437_() {
            return List.of();
        }

        /**
         * Each override from here through m_5755_ only forwards to the superclass.
         */
        public Optional<GuiEventListener> m_94729_(double pMouseX, double pMouseY) {
            return super.m_94729_(pMouseX, pMouseY);
        }

        public void m_94757_(double pMouseX, double pMouseY) {
            super.m_94757_(pMouseX, pMouseY);
        }

        public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6375_(pMouseX, pMouseY, pButton);
        }

        public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6348_(pMouseX, pMouseY, pButton);
        }

        public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
            return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
        }

        public boolean m_6050_(double pMouseX, double pMouseY, double pAmount) {
            return super.m_6050_(pMouseX, pMouseY, pAmount);
        }

        public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7933_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7920_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_5534_(char pCodePoint, int pModifiers) {
            return super.m_5534_(pCodePoint, pModifiers);
        }

        public void m_94718_(@Nullable GuiEventListener pFocused) {
            super.m_94718_(pFocused);
        }

        public void m_94725_(@Nullable GuiEventListener pFocused) {
            super.m_94725_(pFocused);
        }

        public boolean m_5755_(boolean pFocused) {
            return super.m_5755_(pFocused);
        }
    }

    /**
     * Row whose button asks the screen to clear every key binding.
     */
    @OnlyIn(Dist.CLIENT)
    public class UnbindAllEntry extends Entry {

        private final Button button;

        UnbindAllEntry() {
            int w = 50;
            // Same placement as the Reset button: it starts in the Save column and is 100 wide.
            this.button = new Button(KeyPresetOptionsList.this.getRight() - (w + 5) * 3, 0, 100, 20, Component.m_237113_("Unbind"), pressedButton -> {
                KeyPresetOptionsList.this.parentScreen.unbindAll();
            });
            // Set only while at least one binding is bound, and fixed until the next rebuild.
            this.button.f_93623_ = KeyPresetOptionsList.this.parentScreen.hasBoundBindings();
        }

        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of(this.button);
        }

        public void m_6311_(PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
            GuiComponent.m_239260_(KeyPresetOptionsList.this.getLeft(), KeyPresetOptionsList.this.getTop(), KeyPresetOptionsList.this.getRight(), KeyPresetOptionsList.this.getBottom());
            // Light gray while any key is still bound, ACTIVE_COLOR once none are. This is queried
            // every frame, so it can differ from the stored button flag between rebuilds.
            GuiComponent.m_93243_(pPoseStack, KeyPresetOptionsList.this.parentScreen.getMinecraft().f_91062_, Component.m_237113_("Unbind all keybindings"), KeyPresetOptionsList.this.m_5747_() + 5, KeyPresetOptionsList.this.m_7610_(pIndex) + 6, KeyPresetOptionsList.this.parentScreen.hasBoundBindings() ? Color.LIGHT_GRAY.getRGB() : AlternativeKeybindScreen.ACTIVE_COLOR);
            this.button.f_93621_ = pTop;
            this.button.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
            // Closes the drawing step opened by the m_239260_ call at the start of render.
            GuiComponent.m_240060_();
        }

        public List<? extends NarratableEntry> m_142437_() {
            return List.of();
        }

        /**
         * Each override from here through m_5755_ only forwards to the superclass.
         */
        public Optional<GuiEventListener> m_94729_(double pMouseX, double pMouseY) {
            return super.m_94729_(pMouseX, pMouseY);
        }

        public void m_94757_(double pMouseX, double pMouseY) {
            super.m_94757_(pMouseX, pMouseY);
        }

        public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6375_(pMouseX, pMouseY, pButton);
        }

        public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
            return super.m_6348_(pMouseX, pMouseY, pButton);
        }

        public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
            return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
        }

        public boolean m_6050_(double pMouseX, double pMouseY, double pAmount) {
            return super.m_6050_(pMouseX, pMouseY, pAmount);
        }

        public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7933_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
            return super.m_7920_(pKeyCode, pScanCode, pModifiers);
        }

        public boolean m_5534_(char pCodePoint, int pModifiers) {
            return super.m_5534_(pCodePoint, pModifiers);
        }

        public void m_94718_(@Nullable GuiEventListener pFocused) {
            super.m_94718_(pFocused);
        }

        public void m_94725_(@Nullable GuiEventListener pFocused) {
            super.m_94725_(pFocused);
        }

        public boolean m_5755_(boolean pFocused) {
            return super.m_5755_(pFocused);
        }
    }
}
