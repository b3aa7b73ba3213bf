/*
 * Drives the main activity's toolbar options menu. The constructor gets its settings, player,
 * storage and playback services injected, attaches a Cast route selector to the media-route item
 * and makes four sub-menus visible. After that, onMenuItemClick maps each item id to an action.
 * Aspect-ratio items store an index and apply it to the current player, and STB button items hand
 * a script callback to the playback host's top web view. Build-flavor checks gate the domain and
 * MAC dialogs, and the domain dialog returns through DomainDialogClickListener into
 * saveDomainName.
 */
package com.qualevel.stbemu.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.EditText;

import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.logging.Logger;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.tvge.iptvstore.com.BuildConfig;
import com.tvge.iptvstore.com.R;

import javax.inject.Inject;

public class OptionsMenuController implements Toolbar.OnMenuItemClickListener {

    private static final Logger log = Logger.forClass(OptionsMenuController.class);
    /**
     * The owning activity, used as the dialog context, for starting intents and for keyboard and
     * playback restart calls.
     */
    private final MainActivity activity2;
    /**
     * Later lookups and programmatic sub-menu selections all go through this menu, so it must be
     * the inflated menu that contains every id referenced here.
     */
    private Menu optionsMenu;

    private MediaRouteSelector routeSelector;

    /**
     * These fields are filled by the component call in the constructor and are named apart from
     * their types: this one holds the SettingsManager, which supplies the current profile and
     * takes the aspect-ratio number.
     */
    @Inject protected SettingsManager activity;
    @Inject protected PlayerRegistry playerController;
    @Inject protected DatabaseHelper settingsStore;
    @Inject protected DatabaseSession profileSaver;
    @Inject protected PlaybackHost remoteController;

    public OptionsMenuController(MainActivity activity2, Menu optionsMenu) {
        // Injection has to run first, because the last constructor step reads settingsStore.
        AppComponentHolder.getComponent().inject(this);

        this.activity2 = activity2;
        this.optionsMenu = optionsMenu;


        // Limits routes to the Cast control category for the receiver application id passed to
        // categoryForCast; the same instance is returned by getRouteSelector.
        routeSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast("YOUR_CAST_APP_ID"))
                .build();

        // Cast button
        MenuItem mediaRouteMenuItem = optionsMenu.findItem(R.id.action_mediaroute);
        // This cast requires the media-route item's action provider to be a
        // MediaRouteActionProvider, and the item must exist.
        MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);
        mediaRouteActionProvider.setRouteSelector(routeSelector);

        enableProfileMenu(optionsMenu);

        enableMediaPlayerMenu(optionsMenu);

        initSubtitleMenu(optionsMenu);

        initAudioLangMenu(optionsMenu);

        setAspectRatio(settingsStore.getAspectRatio(), false);
    }

    /**
     * SubMenu.getItem returns the item in the parent menu that stands for the sub-menu, so this
     * shows the profile entry itself.
     */
    private void enableProfileMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_select_profile);
        SubMenu subItem = item.getSubMenu();
        subItem.getItem().setVisible(true);
    }

    private void enableMediaPlayerMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_select_media_player);
        SubMenu subItem = item.getSubMenu();
        subItem.getItem().setVisible(true);
    }

    /**
     * Like the profile and player entries, but it also sets an icon on the sub-menu before showing
     * its entry.
     */
    private void initSubtitleMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_select_subtitle);
        SubMenu subItem = item.getSubMenu();
        subItem.setIcon(R.drawable.subtitles);
        subItem.getItem().setVisible(true);
    }

    private void initAudioLangMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_select_audio_lang);
        SubMenu subItem = item.getSubMenu();
        subItem.setIcon(R.drawable.audio_lang);
        subItem.getItem().setVisible(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Starts as true so that each matched case reports the click as handled; only
        // extra_buttons and unknown ids set it to false.
        boolean processed = true;

        log.debug("onMenuItemClick: " + item);
        // Runs before any branch, so every click counts as user interaction, even one the drawer
        // toggle then consumes.
        GuiManager.getInstance().onUserInteraction();

        // The drawer toggle gets the first chance at the item, and when it handles the item the
        // switch below is skipped.
        if (activity2.getDrawerToggle().onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            // The six aspect-ratio items map in order to indices 0 through 5 (auto, fit
            // horizontal, fit vertical, fill, 16:9, 4:3), and the index is stored and passed to
            // the player unchanged.
            case R.id.btn_aspect_ratio_auto:
                setAspectRatio(0, true);
                break;
            case R.id.btn_aspect_ratio_fit_horizontal:
                setAspectRatio(1, true);
                break;
            case R.id.btn_aspect_ratio_fit_vertical:
                setAspectRatio(2, true);
                break;
            case R.id.btn_aspect_ratio_fill:
                setAspectRatio(3, true);
                break;
            case R.id.btn_aspect_ratio_16_9:
                setAspectRatio(4, true);
                break;
            case R.id.btn_aspect_ratio_4_3:
                setAspectRatio(5, true);
                break;
            case R.id.preferences:
                ActionHelper.openPreferences(activity2);
                break;
            case R.id.btn_exit:
                ActionHelper.exitApp();
                break;
            case R.id.btn_profile_info:
                handleProfileInfo();
                break;
            case R.id.key_iptv_provider_web_site:
                openProviderWebsite();
                break;

            case R.id.btn_reload_portal:
                ActionHelper.reloadPortal(activity2);
                break;

            case R.id.btn_stb_menu:
                // Each STB button passes a shared singleton callback to the top web view's a
                // method; that callback evaluates the button's script on the host context it
                // receives.
                remoteController.getTopWebView().a(MenuAction.getInstance());
                break;
            case R.id.btn_stb_exit:
                remoteController.getTopWebView().a(ExitAction.getInstance());
                break;
            case R.id.btn_stb_app:
                remoteController.getTopWebView().a(AppAction.getInstance());
                break;
            case R.id.btn_stb_service:
                remoteController.getTopWebView().a(ServiceAction.getInstance());
                break;
            case R.id.btn_stb_info:
                remoteController.getTopWebView().a(InfoAction.getInstance());
                break;
            case R.id.btn_change_aspect_ratio:
                remoteController.getTopWebView().a(AspectRatioAction.getInstance());
                break;

            case R.id.btn_keyboard:
                // Type 1 opens the activity's keyboard and type 0 opens the playback host's
                // keyboard with false. Any other value is only logged, yet the click still counts
                // as handled.
                int keyboardType = settingsStore.getKeyboardType();
                switch (keyboardType) {
                    case 1: {
                        activity2.showKeyboard2();
                        break;
                    }
                    case 0: {
                        remoteController.showKeyboard3(false);
                        break;
                    }
                    default: {
                        log.debug("Unknown keyboard selected: " + keyboardType);
                    }
                }
                break;
            case R.id.btn_about_app: {
                showMacAddressOnMatch();
                break;
            }
            case R.id.btn_show_mac_address: {
                showMacAddress();
                break;
            }
            case R.id.extra_buttons: {
                // Reported as unhandled so that other menu handling can process this item.
                processed = false;
                break;
            }
            default:
                processed = false;
        }

        return processed;
    }


    /**
     * All the work sits inside the save branch, so a call with false, as in the constructor,
     * changes nothing. With true it writes the index to the database helper and the settings
     * manager, then updates the live player.
     */
    private void setAspectRatio(int aspectRatio, boolean save) {
        if (save) {
            // Kept in the settings the menu reads (AspectRatioActionProvider checks it) and stored.
            settingsStore.setAspectRatio(aspectRatio);
            activity.setNumber(aspectRatio);
            // With no current player only the live update is skipped; the index has already been
            // stored above.
            if (playerController.getCurrent() != null) {
            playerController.getCurrent().setAspectRatio(aspectRatio);
            }
        }
    }

    private void showMacAddressOnMatch() {
        // Only the flavor named in the case reaches showMacAddress; every other build treats About
        // as a handled no-op.
        String type = BuildConfig.FLAVOR;
        switch (type) {
            case "acmetv":
                showMacAddress();
                break;
            default:
                break;
        }
    }

    private void handleProfileInfo() {
        // The domain dialog opens only in the flavor named in the case; in other builds the
        // profile-info item does nothing.
        String type = BuildConfig.FLAVOR;
        switch (type) {
            case "xtreamcodes":
                showDomainDialog();
                break;
            default:
                break;
        }
    }

    public void showDomainDialog() {
        log.debug("showXTreamCodesHostDialog()");

        // The settings manager's getEpg result is cast to Profile. It supplies the name shown in
        // the message and the URL that pre-fills the input.
        Profile profile = (Profile) activity.getEpg();

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity2);

        alertDialogBuilder.setTitle(activity2.getString(R.string.loading_page));
        // Without cancel, and with OK as its only button, the dialog can only be closed through
        // saveDomainName.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(String.format(activity2.getString(R.string.enter_domain_name), profile.getName()));

        // Pre-filled with the current portal URL, so pressing OK without edits resubmits that URL
        // through the same normalisation.
        final EditText userInput = new EditText(activity2);
        userInput.setText(profile.getPortalUrl());
        alertDialogBuilder.setView(userInput);

        alertDialogBuilder
                .setPositiveButton(activity2.getString(R.string.btn_ok),
                        DomainDialogClickListener.create(this, userInput, profile));

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    void saveDomainName(EditText userInput, Profile profile, DialogInterface dialog, int id) {
        String domain = userInput.getText().toString().trim();
        if (domain.isEmpty()) {
            profile.setPortalUrl("");
        } else {
            // A value that already starts with either scheme keeps it; otherwise plain http is
            // prefixed.
            if (!domain.startsWith("http://") && !domain.startsWith("https://")) {
                domain = "http://" + domain;
            }

            // Values ending in /c/ or /c/index.html are left alone; anything else has
            // /c/index.html appended.
            if (!domain.endsWith("/c/") && !domain.endsWith("/c/index.html")) {
                domain += "/c/index.html";
            }
            profile.setPortalUrl(domain);
            profileSaver.saveProfile(profile);
        }
        // Playback restarts in both branches, including right after the URL is cleared.
        activity2.restartPlayback();
    }

    /**
     * Formats the MAC address of the settings manager's getEpg result into the message template
     * and shows it in an info dialog.
     */
    private void showMacAddress() {
        String title = activity2.getString(R.string.mac_address_title);
        String messageTmpl = activity2.getString(R.string.mac_address_message);
        String message = String.format(messageTmpl, activity.getEpg().getMacAddress());

        ActionHelper.showInfoDialog(activity2, title, message);
    }

    private void openProviderWebsite() {
        // The URL comes from a string resource and is opened by whichever app handles ACTION_VIEW;
        // startActivity throws if no app can.
        String iptvProviderWebSiteUrl = activity2.getString(R.string.iptv_provider_web_site_url);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(iptvProviderWebSiteUrl));
        activity2.startActivity(browserIntent);
    }

    /**
     * Opens the profile sub-menu in code by performing its entry's action with no flags, as a tap
     * on that entry would.
     */
    public void performProfileSelect() {
        MenuItem profileItem = optionsMenu.findItem(R.id.menu_select_profile);
        SubMenu subMenu = profileItem.getSubMenu();
        MenuItem item = subMenu.getItem();
        optionsMenu.performIdentifierAction(item.getItemId(), 0);
    }

    /**
     * Works the same way as performProfileSelect, but on the btn_stb_aspect_ratio sub-menu.
     */
    public void performAspectRatioSelect() {
        MenuItem profileItem = optionsMenu.findItem(R.id.btn_stb_aspect_ratio);
        SubMenu subMenu = profileItem.getSubMenu();
        MenuItem item = subMenu.getItem();
        optionsMenu.performIdentifierAction(item.getItemId(), 0);
    }

    /** Closes the options menu and any open sub-menu. */
    public void closeMenu() {
        optionsMenu.close();
    }

    /**
     * Returns the same selector instance that was given to the media-route action provider.
     */
    public MediaRouteSelector getRouteSelector() {
        return routeSelector;
    }
}
