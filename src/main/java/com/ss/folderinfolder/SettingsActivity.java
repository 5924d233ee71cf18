/*
 * Settings screen activity: it applies the stored theme at creation, reports a light, dark or
 * system theme name and a tinted icon, and draws a title bar and a scrolling settings list.
 * content() reads each preference once into remembered state holders, which the list callback and
 * the dialogs then share. Backup and restore go through two activity-result launchers, and their
 * result handlers write into one shared set of message states. Four flags decide whether the
 * backup, restore, message or icon pack dialogs are drawn after the list. Remembered slots are
 * read in a fixed order, and that order must stay the same on every pass.
 */
package com.ss.folderinfolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import unnamed.RecomposeScope;
import unnamed.EmptyModifier;
import unnamed.MutableState;
import unnamed.CompositionLocals;
import unnamed.BackupAction;
import unnamed.ComposableUpdate;
import unnamed.ChipComponents;
import unnamed.Preferences;
import unnamed.Composer;
import unnamed.FloatValue;
import unnamed.ScopedCallback;
import unnamed.IntValue;
import unnamed.MaterialText;
import unnamed.ConfirmAction;
import unnamed.IconPackChoice;
import unnamed.BadgeManager;
import unnamed.StateFactory;
import unnamed.TopBarScrollBehavior;
import unnamed.ComposeActivity;
import unnamed.BackupWorkDir;
import unnamed.UiModifier;
import unnamed.PaddingValues;
import unnamed.PreferenceManager;
import unnamed.TitleUpdate;
import unnamed.RestoreAction;
import unnamed.ComposerSlots;
import unnamed.SettingsCallback;
import unnamed.ResultContract;
import unnamed.ThemeAttrs;
import unnamed.ExportAction;
import unnamed.ScreenCoroutineScope;
import unnamed.ModifierFactory;
import unnamed.MessageDialog;
import unnamed.LauncherHandle;
import unnamed.ComposeUtils;
import unnamed.StringResources;
import unnamed.FileTrigger;
import unnamed.SlotValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsActivity extends ComposeActivity {
   /**
    * Static helper that writes a boolean into the given state holder; it touches no field of this
    * activity.
    */
   public static final void setBooleanState(MutableState state, boolean value) {
      state.setValue(value);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The stored theme is applied before the superclass onCreate runs, so the activity starts
      // with it already in place.
      Preferences.applyTheme(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public final String themeName(Composer composer) {
      composer.startReplaceGroup(-2083305157);
      // The stored "theme" int defaults to 0. A value of 1 gives "light", 2 gives "dark", and 0 or
      // any other value gives "system".
      int value = Preferences.getInt(0, this, "theme");
      String result = value != 1 ? (value != 2 ? "system" : "dark") : "light";
      composer.endGroup(false);
      return result;
   }

   @Override
   public final Drawable icon() {
      Drawable drawable = this.getDrawable(R.drawable.ic_settings);
      if (drawable != null) {
         // The drawable is mutated before tinting so the tint goes on this instance's own state
         // instead of state shared with other users of the same resource. Null is returned when
         // either the drawable or its mutated form is missing.
         Drawable mutated = drawable.mutate();
         if (mutated != null) {
            mutated.setTint(ThemeAttrs.getColor(this, R.attr.colorPrimary));
            return mutated;
         }
      }

      return null;
   }

   @Override
   public final void topBar(boolean expanded, Composer composer, int changed) {
      composer.startRestartGroup(-942575364);
      int changedBit = changed & 1;
      // The title text is drawn unless the composer reports that this call can be skipped, in
      // which case the earlier output is kept.
      if (composer.shouldExecute(changedBit, changedBit != 0)) {
         MaterialText.text(StringResources.get(R.string.settings, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope scopeUpdate = composer.endRestartGroup();
      // A non-null scope means the composer may rerun this title later. The stored block carries
      // the same expanded flag and changed bits, so a rerun repeats this exact call.
      if (scopeUpdate != null) {
         scopeUpdate.block = new TitleUpdate(this, expanded, changed, (byte)3);
      }

   }

   @Override
   public final void content(TopBarScrollBehavior screen, Composer composer, int changed) {
      // Calling getClass() on a null screen throws, so a missing scroll behavior fails here before
      // any group is opened.
      screen.getClass();
      composer.startRestartGroup(-953432437);
      // Bit 4 or 2 records whether screen changed, and 32 or 16 records whether this activity
      // changed. With changed 0 and neither argument changed, dirty is 2|16 = 18, dirty & 0x13 is
      // 18, and the body may be skipped. Any change flips one of these bits, and then the body
      // runs.
      int dirty = changed | (composer.changed(screen) ? 4 : 2) | (composer.changed(this) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Context context = (Context)composer.consume(CompositionLocals.LOCAL_CONTEXT);
         // The first remembered slot holds a coroutine scope that is created once and reused on
         // later passes. It is handed to the backup, restore and export actions.
         Object slot = composer.rememberedValue();
         SlotValue empty = ComposerSlots.EMPTY;
         if (slot == empty) {
            slot = ComposeUtils.coroutineScope(composer);
            composer.updateRememberedValue(slot);
         }

         ScreenCoroutineScope launcher = (ScreenCoroutineScope)slot;

         // Remembered states initialised from the stored preferences
         slot = composer.rememberedValue();
         // Each block reads the next slot in order and fills it only while it is still empty, so
         // each preference is loaded once for the life of the composition. Inserting or moving a
         // block would shift every later slot.
         if (slot == empty) {
            slot = new IntValue(Preferences.getInt(0, context, "theme"));
            composer.updateRememberedValue(slot);
         }

         IntValue theme = (IntValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Preferences.getBoolean(context, "narrowTitle"));
            composer.updateRememberedValue(slot);
         }

         MutableState narrowTitle = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            // Row count defaults to 3 when unset, and both iconSize and widgetIconSize default to
            // 1.
            slot = new IntValue(Preferences.getInt(3, context, "rowNum"));
            composer.updateRememberedValue(slot);
         }

         IntValue rowNum = (IntValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = new IntValue(Preferences.getInt(1, context, "iconSize"));
            composer.updateRememberedValue(slot);
         }

         IntValue iconSize = (IntValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = new IntValue(Preferences.getInt(1, context, "widgetIconSize"));
            composer.updateRememberedValue(slot);
         }

         IntValue widgetIconSize = (IntValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Preferences.getBoolean(context, "noBgWidget"));
            composer.updateRememberedValue(slot);
         }

         MutableState noBgWidget = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            // A missing iconPack string becomes an empty string, so this state never holds null.
            String storedIconPack = PreferenceManager.of(context).getString("iconPack", null);
            slot = StateFactory.mutableStateOf(storedIconPack == null ? "" : storedIconPack);
            composer.updateRememberedValue(slot);
         }

         MutableState iconPack = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Preferences.getBoolean(context, "themedIcon"));
            composer.updateRememberedValue(slot);
         }

         MutableState themedIcon = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Preferences.getBoolean(context, "forceThemedIcon"));
            composer.updateRememberedValue(slot);
         }

         MutableState forceThemedIcon = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = new IntValue(Preferences.getInt(0, context, "themedIconFg"));
            composer.updateRememberedValue(slot);
         }

         IntValue themedIconFg = (IntValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = new IntValue(Preferences.getInt(0, context, "themedIconBg"));
            composer.updateRememberedValue(slot);
         }

         IntValue themedIconBg = (IntValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = new IntValue(Preferences.getInt(0, context, "animation"));
            composer.updateRememberedValue(slot);
         }

         IntValue animation = (IntValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Preferences.getBoolean(context, "legacyShortcut"));
            composer.updateRememberedValue(slot);
         }

         MutableState legacyShortcut = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            // animationDuration is stored as an int with a default of 100, and it is widened to
            // float for its holder.
            float duration = Preferences.getInt(100, context, "animationDuration");
            slot = new FloatValue(duration);
            composer.updateRememberedValue(slot);
         }

         FloatValue animationDuration = (FloatValue)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            // The purchase check runs once and its boxed result is cached in the slot. Later
            // changes are not seen while this slot is kept.
            slot = BadgeManager.getInstance(context).badgeProvider.isPurchased();
            composer.updateRememberedValue(slot);
         }

         boolean badgeKillSwitch = (Boolean)slot;

         // Dialog visibility and message states
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(slot);
         }

         MutableState showIconPackPicker = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(slot);
         }

         MutableState showBackupDialog = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(slot);
         }

         MutableState showRestoreDialog = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(slot);
         }

         // showMessage, messageTitle, messageText, messageDismissible and messageAcknowledged
         // together describe one message dialog. The backup and restore handlers receive all five,
         // and the dialog further down reads them.
         MutableState showMessage = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(slot);
         }

         MutableState messageTitle = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(slot);
         }

         MutableState messageText = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(slot);
         }

         MutableState messageDismissible = (MutableState)slot;
         slot = composer.rememberedValue();
         if (slot == empty) {
            slot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(slot);
         }

         MutableState messageAcknowledged = (MutableState)slot;
         String backupTitle = StringResources.get(R.string.backup, composer);
         String restoreTitle = StringResources.get(R.string.restore, composer);
         boolean contextChanged = composer.changedInstance(context);
         slot = composer.rememberedValue();
         // Unlike the earlier slots, pickFile is rebuilt whenever the context instance changes.
         // The actions below use it as a key, so they are rebuilt with it.
         if (contextChanged || slot == empty) {
            slot = new BackupWorkDir(context, (byte)1);
            composer.updateRememberedValue(slot);
         }

         Function0 pickFile = (Function0)slot;
         ResultContract backupContract = new ResultContract((byte)2);
         // The backup result handler is rebuilt when the coroutine scope, the localized title,
         // pickFile or the context differ from the last pass. Otherwise the cached handler is
         // reused, so it never keeps stale references.
         boolean backupInvalid = composer.changedInstance(launcher) | composer.changed(backupTitle) | composer.changed(pickFile) | composer.changedInstance(context);
         slot = composer.rememberedValue();
         if (backupInvalid || slot == empty) {
            slot = new BackupAction(launcher, backupTitle, context, showMessage, messageTitle, messageText, messageDismissible, messageAcknowledged, pickFile);
            composer.updateRememberedValue(slot);
         }

         // The launcher pairs the contract with the handler in the slot. Its instance is a key for
         // the export action below.
         LauncherHandle backupLauncher = LauncherHandle.rememberLauncherForActivityResult(backupContract, (Function1)slot, composer);
         ResultContract restoreContract = new ResultContract((byte)2);
         boolean restoreInvalid = composer.changedInstance(launcher) | composer.changed(restoreTitle) | composer.changed(pickFile) | composer.changedInstance(context);
         // dirty & 0x70 equals 32 when this activity was seen as changed. That also forces a new
         // restore handler, since RestoreAction holds the activity.
         int activityChanged = dirty & 0x70;
         restoreInvalid = restoreInvalid | activityChanged == 32;
         slot = composer.rememberedValue();
         if (restoreInvalid || slot == empty) {
            slot = new RestoreAction(launcher, restoreTitle, pickFile, context, this, showMessage, messageTitle, messageText, messageDismissible, messageAcknowledged);
            composer.updateRememberedValue(slot);
         }

         LauncherHandle restoreLauncher = LauncherHandle.rememberLauncherForActivityResult(restoreContract, (Function1)slot, composer);
         boolean exportInvalid = composer.changedInstance(launcher) | composer.changed(pickFile) | composer.changedInstance(context) | composer.changedInstance(backupLauncher);
         slot = composer.rememberedValue();
         if (exportInvalid || slot == empty) {
            // ExportAction becomes startBackup, the confirm target of the backup dialog. It holds
            // backupLauncher and is rebuilt whenever that launcher instance changes.
            slot = new ExportAction(launcher, pickFile, context, backupLauncher, (byte)4);
            composer.updateRememberedValue(slot);
         }

         Function0 startBackup = (Function0)slot;
         boolean restoreLauncherChanged = composer.changedInstance(restoreLauncher);
         slot = composer.rememberedValue();
         if (restoreLauncherChanged || slot == empty) {
            // startRestore wraps restoreLauncher and is rebuilt only when that launcher instance
            // changes.
            slot = new FileTrigger(restoreLauncher, (byte)7);
            composer.updateRememberedValue(slot);
         }

         Function0 startRestore = (Function0)slot;
         // The list is attached to the screen's nested scroll connection, so its scrolling is
         // reported to the screen's scroll behavior.
         UiModifier modifier = ModifierFactory.nestedScroll(EmptyModifier.INSTANCE, screen.nestedScrollConnection, null);
         // Only the last of the four padding values is nonzero, at 16.
         PaddingValues padding = new PaddingValues(0.0F, 0.0F, 0.0F, 16.0F);
         boolean settingsInvalid = composer.changedInstance(context) | activityChanged == 32;
         slot = composer.rememberedValue();
         if (settingsInvalid || slot == empty) {
            // One callback receives every settings state holder plus the activity and context, and
            // it is passed to the list. It is rebuilt only when the context or activity changes,
            // because the state holders are stable remembered slots.
            slot = new SettingsCallback(badgeKillSwitch, context, this, theme, narrowTitle, rowNum, iconSize, widgetIconSize, noBgWidget, animation, animationDuration, iconPack, showIconPackPicker, themedIcon, forceThemedIcon, themedIconFg, themedIconBg, legacyShortcut, showBackupDialog, showRestoreDialog);
            composer.updateRememberedValue(slot);
         }

         StateFactory.lazyColumn(384, 506, null, null, null, null, (Function1)slot, composer, null, modifier, padding, false);
         // Each dialog sits in its own replace group. The hidden branch opens and closes an empty
         // group with a different key, so the composer can tell the shown and hidden states apart.
         if ((Boolean)showBackupDialog.getValue()) {
            composer.startReplaceGroup(-1065762660);
            slot = composer.rememberedValue();
            if (slot == empty) {
               // The dismiss callback is built around the dialog's own visibility state and cached
               // once, since that state holder keeps its identity.
               slot = new ScopedCallback(showBackupDialog, (byte)18);
               composer.updateRememberedValue(slot);
            }

            Function0 dismissBackup = (Function0)slot;
            String backupDialogTitle = StringResources.get(R.string.backup, composer);
            String backupPrompt = StringResources.get(R.string.create_backup_file, composer);
            String backupConfirmText = StringResources.get(android.R.string.yes, composer);
            // The confirm wrapper follows startBackup: a new startBackup instance produces a new
            // ConfirmAction.
            boolean startBackupChanged = composer.changed(startBackup);
            slot = composer.rememberedValue();
            if (startBackupChanged || slot == empty) {
               slot = new ConfirmAction(startBackup, (byte)7);
               composer.updateRememberedValue(slot);
            }

            // The yes and no button labels come from platform string resources rather than app
            // strings.
            ChipComponents.LabeledTextField(dismissBackup, null, backupDialogTitle, backupPrompt, backupConfirmText, (Function0)slot, false, StringResources.get(android.R.string.no, composer), false, false, false, composer, 6, 32578);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1065306185);
            composer.endGroup(false);
         }

         if ((Boolean)showRestoreDialog.getValue()) {
            composer.startReplaceGroup(-1065257639);
            slot = composer.rememberedValue();
            if (slot == empty) {
               slot = new ScopedCallback(showRestoreDialog, (byte)19);
               composer.updateRememberedValue(slot);
            }

            Function0 dismissRestore = (Function0)slot;
            String restoreDialogTitle = StringResources.get(R.string.restore, composer);
            String restorePrompt = StringResources.get(R.string.select_backup_file, composer);
            String restoreConfirmText = StringResources.get(android.R.string.yes, composer);
            // The restore dialog mirrors the backup one, with its confirm wrapper tied to
            // startRestore.
            boolean startRestoreChanged = composer.changed(startRestore);
            slot = composer.rememberedValue();
            if (startRestoreChanged || slot == empty) {
               slot = new ConfirmAction(startRestore, (byte)8);
               composer.updateRememberedValue(slot);
            }

            ChipComponents.LabeledTextField(dismissRestore, null, restoreDialogTitle, restorePrompt, restoreConfirmText, (Function0)slot, false, StringResources.get(android.R.string.no, composer), false, false, false, composer, 6, 32578);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1064798281);
            composer.endGroup(false);
         }

         if ((Boolean)showMessage.getValue()) {
            composer.startReplaceGroup(-1064757578);
            String title = (String)messageTitle.getValue();
            String text = (String)messageText.getValue();
            Function0 onDismiss;
            // When the message is not dismissible, onDismiss stays null. Otherwise it is a cached
            // callback built around messageAcknowledged.
            if ((Boolean)messageDismissible.getValue()) {
               composer.startReplaceGroup(-1064600067);
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = new ScopedCallback(messageAcknowledged, (byte)16);
                  composer.updateRememberedValue(slot);
               }

               onDismiss = (Function0)slot;
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-1064569006);
               composer.endGroup(false);
               onDismiss = null;
            }

            MessageDialog.show(title, text, onDismiss, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1064541353);
            composer.endGroup(false);
         }

         if ((Boolean)showIconPackPicker.getValue()) {
            composer.startReplaceGroup(-1064497240);
            slot = composer.rememberedValue();
            if (slot == empty) {
               slot = new ScopedCallback(showIconPackPicker, (byte)17);
               composer.updateRememberedValue(slot);
            }

            Function0 dismissPicker = (Function0)slot;
            boolean pickerContextChanged = composer.changedInstance(context);
            slot = composer.rememberedValue();
            if (pickerContextChanged || slot == empty) {
               // The choice handler holds the context, the iconPack state and the picker flag, and
               // it is rebuilt when the context changes.
               slot = new IconPackChoice(context, iconPack, showIconPackPicker, (byte)13);
               composer.updateRememberedValue(slot);
            }

            ComposeUtils.iconPackPicker(dismissPicker, (Function1)slot, composer, 6);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1064175305);
            composer.endGroup(false);
         }
      } else {
         // Skipping leaves the whole earlier body, including every remembered slot, as it was.
         composer.skipToGroupEnd();
      }

      RecomposeScope scopeUpdate = composer.endRestartGroup();
      // This is the same rerun registration as in topBar, built from the original changed bits,
      // this activity and screen.
      if (scopeUpdate != null) {
         scopeUpdate.block = new ComposableUpdate((byte)20, changed, this, screen);
      }

   }
}
