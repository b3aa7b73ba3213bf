/*
 * Base for fragments that show on-screen buttons: it builds the toolbar and its options menu, maps
 * each button id to an Android key code, sends pressed keys to WebViewManager's top input handler,
 * and mirrors player status into a PlayerViewModel. Subclasses supply the binding, the view model
 * and initViews, which must assign toolbar. init runs setup in a fixed order, and onDestroyView
 * calls a() on the disposable that subscribeEvents stored. The small classes in this package carry
 * the callbacks: ExtractValueFunction and PlayerStateConsumer feed player state, KeyPressAction
 * delivers a key code, and the two suppliers yield -1 for buttons that send no key.
 */
package com.qualevel.stbemu.gui.fragments;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.dao.Navigator;
import com.qualevel.stbemu.gui.GuiManager;
import com.qualevel.stbemu.gui.OptionsMenuController;
import com.qualevel.stbemu.gui.data.ItemStore;
import com.qualevel.stbemu.player.PlayerManager;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.webview.WebViewManager;
import com.tvge.iptvstore.com.R;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, Navigator {

    public static final Logger LOG = Logger.forClass(BaseFragment.class);
    protected Toolbar toolbar;
    /**
     * Maps a button view id to the key code onClick sends; initKeyMap fills it and sets 0 as its
     * default.
     */
    protected ItemStore<Integer, Integer> keyMap = new ItemStore<>();
    /**
     * Null until init assigns it, and checkDeviceType unboxes it, so calling that method first
     * throws NullPointerException.
     */
    protected Boolean hasSoftButtons;
    /**
     * Written by subscribeEvents; onDestroyView skips it while it is still null.
     */
    protected c.b.b.b_2 disposable = null;
    protected OptionsMenuController menuListener;

    protected abstract PlayerViewModel getPlayerViewModel();

    protected abstract android.databinding.m getBinding();

    @Override
    public void init() {
        // initViews must run first because setupToolbar and createToolbarMenu dereference toolbar,
        // which subclasses assign there.
        initViews();
        setupToolbar();
        createToolbarMenu();
        hasSoftButtons = ActionHelper.hasSoftKeys(getActivity().getWindowManager());
        // bindClickListeners also fills keyMap, so each button has both its listener and its key
        // code before any click arrives.
        bindClickListeners(getBinding().g());
        checkDeviceType();
        subscribeEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.a();
        }
        getBinding().f();
    }

    protected abstract void initViews();

    protected void setupToolbar() {
        toolbar.setLogo(R.drawable.app_logo);
        toolbar.setTitle(getString(R.string.app_name) + " (googleplay : 10090302)");
    }

    protected void createToolbarMenu() {
        LOG.debug("createToolbarMenu()");
        getToolbar().inflateMenu(R.menu.main_menu);
        Menu menu = getToolbar().getMenu();
        // The cast requires the host activity to be a MainActivity; the controller receives the
        // toolbar's menu item clicks.
        menuListener = new OptionsMenuController((MainActivity) getActivity(), menu);
        toolbar.setOnMenuItemClickListener(menuListener);
        // Extra menu entries depend on the build flavor
        switch ("googleplay") {
            // With the literal shown, neither case matches, so both items keep the visibility
            // given by the inflated menu resource.
            case "xtreamcodes":
                menu.findItem(R.id.btn_profile_info).setVisible(true);
                break;
            case "orangetech":
                menu.findItem(R.id.btn_about_app).setVisible(true);
                break;
        }
        LOG.debug("menu created");
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void showMenu() {
        // toolbar stays null until a subclass assigns it in initViews, hence the check and the
        // warning instead of a crash.
        if (toolbar != null) {
            LOG.debug("Showing menu...");
            toolbar.showOverflowMenu();
            GuiManager.getInstance().onMenuShown();
        } else {
            LOG.warn("Cannot show menu, toolbar doesn't exist!");
        }
    }

    protected void subscribeEvents() {
        // Each status item is reduced by ExtractValueFunction to its Toggle priority and handed to
        // PlayerStateConsumer, which writes it into the view model's playerState.
        disposable = PlayerManager.getInstance().observeStatus()
                .a(c.b.a.b.a_2.a())
                .b(ExtractValueFunction.getInstance())
                .f(PlayerStateConsumer.create(this));
    }

    /**
     * Package-private so PlayerStateConsumer can reach it, and it declares Exception to match that
     * consumer's a method.
     */
    void setPlayerState(Integer state) throws Exception {
        getPlayerViewModel().playerState.set(state);
    }

    /**
     * Each id must exist under the view given to bindClickListeners, because findViewById's result
     * is used without a null check; btn_switch_to_controls has a keyMap entry but is not listed
     * here.
     */
    protected int[] getButtonIds() {
        return new int[]{
                R.id.btn_ok,
                R.id.btn_left,
                R.id.btn_right,
                R.id.btn_up,
                R.id.btn_down,
                R.id.btn_channel_plus,
                R.id.btn_channel_minus,
                R.id.btn_PgUp,
                R.id.btn_PgDown,
                R.id.btn_play_pause,
                R.id.btn_backward,
                R.id.btn_forward,
                R.id.btn_back,
                R.id.btn_volume_up,
                R.id.btn_volume_down,
                R.id.btn_red,
                R.id.btn_green,
                R.id.btn_yellow,
                R.id.btn_blue,
                R.id.switch_to_touch
        };
    }

    protected void initKeyMap() {
        keyMap.setDefault(Integer.valueOf(0));
        keyMap.putValue(R.id.btn_ok, KeyEvent.KEYCODE_DPAD_CENTER);
        keyMap.putValue(R.id.btn_left, KeyEvent.KEYCODE_DPAD_LEFT);
        keyMap.putValue(R.id.btn_right, KeyEvent.KEYCODE_DPAD_RIGHT);
        keyMap.putValue(R.id.btn_up, KeyEvent.KEYCODE_DPAD_UP);
        keyMap.putValue(R.id.btn_down, KeyEvent.KEYCODE_DPAD_DOWN);
        keyMap.putValue(R.id.btn_channel_plus, KeyEvent.KEYCODE_CHANNEL_UP);
        keyMap.putValue(R.id.btn_channel_minus, KeyEvent.KEYCODE_CHANNEL_DOWN);
        keyMap.putValue(R.id.btn_PgUp, KeyEvent.KEYCODE_PAGE_UP);
        keyMap.putValue(R.id.btn_PgDown, KeyEvent.KEYCODE_PAGE_DOWN);
        keyMap.putValue(R.id.btn_red, KeyEvent.KEYCODE_PROG_RED);
        keyMap.putValue(R.id.btn_green, KeyEvent.KEYCODE_PROG_GREEN);
        keyMap.putValue(R.id.btn_yellow, KeyEvent.KEYCODE_PROG_YELLOW);
        keyMap.putValue(R.id.btn_blue, KeyEvent.KEYCODE_PROG_BLUE);
        keyMap.putValue(R.id.btn_play_pause, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        keyMap.putValue(R.id.btn_backward, KeyEvent.KEYCODE_MEDIA_REWIND);
        keyMap.putValue(R.id.btn_forward, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        // btn_back sends KEYCODE_HOME rather than KEYCODE_BACK.
        keyMap.putValue(R.id.btn_back, KeyEvent.KEYCODE_HOME);
        keyMap.putValue(R.id.btn_volume_up, KeyEvent.KEYCODE_VOLUME_UP);
        keyMap.putValue(R.id.btn_volume_down, KeyEvent.KEYCODE_VOLUME_DOWN);
        // Both supplier entries yield -1, which onClick treats as no key; the switch_to_touch one
        // changes the activity's control mode first.
        keyMap.putSupplier(R.id.btn_switch_to_controls, MinusOneSupplier.getInstance());
        keyMap.putSupplier(R.id.switch_to_touch, SwitchToTouchCallable.create(this));
    }

    Integer switchToTouchMode() {
        ((MainActivity) getActivity()).setControlsMode(1, true);
        // Returning -1 makes onClick send nothing after the mode switch.
        return -1;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing BaseFragment; subclasses can
     * override the two icon getters to swap drawables.
     */
    public class PlayerViewModel extends BaseObservable {

        public ObservableField<Integer> playerState;

        public PlayerViewModel() {
            // Starts at state 4, which getStateIcon maps to the play icon.
            playerState = new ObservableField<>(Integer.valueOf(4));
        }

        protected int getPlayIcon() {
            return R.drawable.player_play_64;
        }

        protected int getPauseIcon() {
            return R.drawable.player_pause_64;
        }

        public Drawable getStateIcon(int playerState) {
            LOG.debug("Media player state changed: " + playerState);

            int icon;

            // Only 4, 5 and 6 give the play icon; every other value, listed or not, ends on the
            // pause icon, so 7 goes through default to getPauseIcon.
            switch (playerState) {
                case 2:
                case 8:
                case 11:
                case 12:
                    icon = getPauseIcon();
                    break;
                case 4:
                case 5:
                case 6:
                    icon = getPlayIcon();
                    break;
                default:
                    icon = getPauseIcon();
            }

            return ContextCompat.getDrawable(App.getInstance(), icon);
        }
    }

    protected void bindClickListeners(View view) {
        int[] buttonIds = getButtonIds();
        for (int id : buttonIds) {
            // All buttons share this fragment as listener, so onClick tells them apart only by
            // view id.
            view.findViewById(id).setOnClickListener(this);
        }
        // keyMap is filled only here, so onClick relies on bindClickListeners having run.
        initKeyMap();
    }

    protected void checkDeviceType() {
        if (hasSoftButtons) {
            LOG.info(String.format("%sSoft keys detected. Checking for device type.", "[DETECT] "));
            float scale = getResources().getDisplayMetrics().density;
            // Converts 48 dp to pixels with rounding: density 2.0 gives 48 * 2.0 + 0.5 = 96.5,
            // cast to 96; density 1.5 gives 72.
            int padding = (int) (48 * scale + 0.5);
            LOG.info(String.format("%sPadding for device %d", "[DETECT] ", padding));
            switch (ActionHelper.getDeviceType(getContext())) {
                case 0:
                    LOG.info(String.format("%sPhone detected.", "[DETECT] "));
                    break;
                case 1:
                    LOG.info(String.format("%sTablet detected.", "[DETECT] "));
                    break;
                default:
                    LOG.info(String.format("%sTV or something else.", "[DETECT] "));
                    break;
            }
        } else {
            LOG.info(String.format("%sDevice doesn't have soft buttons. Switching to full screen mode.", "[DETECT] "));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        // A 0 result, the value set as keyMap's default, is not -1, so it is still sent as a key
        // action.
        int keyCode = keyMap.get(view.getId());
        // -1 means the button has no key code to send
        if (keyCode != -1) {
            // The KeyPressAction calls runKeyAction with this code once it is handed an
            // InputController.
            WebViewManager.getInstance().getTopInputHandler().a(KeyPressAction.create(keyCode));
        }
    }

    /**
     * Returns the same field as getMenuController.
     */
    public OptionsMenuController getMenuListener() {
        return menuListener;
    }

    public OptionsMenuController getMenuController() {
        return menuListener;
    }

    /**
     * MainActivity.hideControls, reached by the MENU key: shows these controls with the options
     * menu open, so a remote without touch can reach the menu.
     */
    public void hide() {
        pause();
        showMenu();
    }
}
