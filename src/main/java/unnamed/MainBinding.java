/*
 * Holds direct references to the views of the main panel layout, so code reaches each one without
 * a lookup by id. Every field is final and set once in the constructor. The search input, grid,
 * toolbar, progress bar and empty-state text all hang off the same binding, so any code holding it
 * can reach the whole panel.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.view.AnimateGridView;

/**
 * View binding of layout activity_main. The search input (id editText) is the subtitle slot, and
 * the root layout (id panel) fills both root and panel.
 */
public final class MainBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView bgTitle;
    /**
     * These buttons are images; btnSelect alone is a TextView, so it shows a text label instead of
     * an icon.
     */
    public final ImageView btnAppInfo, btnBack, btnCancel, btnCopyCut, btnEdit, btnMore, btnPaste, btnRemove;
    public final TextView btnSelect;
    public final ImageView btnSelectAll;
    public final EditText subtitle;
    /**
     * The grid whose drag auto-scroll LongPressRunnable steps through its autoScrolling and
     * scrollingDown fields.
     */
    public final AnimateGridView gridView;
    public final LinearLayout layoutToolbar;
    public final ConstraintLayout panel;
    public final ProgressBar progressBar;
    public final TextView textEmpty;
    public final TextView title;

    /**
     * Arguments are positional and several share a type, so swapping two ImageViews still compiles
     * but binds the wrong buttons.
     */
    public MainBinding(ConstraintLayout root, AppCompatImageView bgTitle, ImageView btnAppInfo, ImageView btnBack,
                       ImageView btnCancel, ImageView btnCopyCut, ImageView btnEdit, ImageView btnMore,
                       ImageView btnPaste, ImageView btnRemove, TextView btnSelect, ImageView btnSelectAll,
                       EditText subtitle, AnimateGridView gridView, LinearLayout layoutToolbar, ConstraintLayout panel,
                       ProgressBar progressBar, TextView textEmpty, TextView title) {
        this.root = root;
        this.bgTitle = bgTitle;
        this.btnAppInfo = btnAppInfo;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnCopyCut = btnCopyCut;
        this.btnEdit = btnEdit;
        this.btnMore = btnMore;
        this.btnPaste = btnPaste;
        this.btnRemove = btnRemove;
        this.btnSelect = btnSelect;
        this.btnSelectAll = btnSelectAll;
        this.subtitle = subtitle;
        this.gridView = gridView;
        this.layoutToolbar = layoutToolbar;
        this.panel = panel;
        this.progressBar = progressBar;
        this.textEmpty = textEmpty;
        this.title = title;
    }
}
