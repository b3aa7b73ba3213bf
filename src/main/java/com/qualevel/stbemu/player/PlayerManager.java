/*
 * Keeps the app's single active video player and a registry of player types keyed by short ids
 * such as "internal", "external" and "auto". Switching goes through replacePlayer2, which reads
 * the outgoing player's stream info, settings and playing flag, tears it down, and builds the
 * incoming class by reflection before carrying those values over. replacePlayer wraps it and also
 * hands the new player's track and label events to the manager's relays. setCurrentPlayer records
 * the chosen instance and its registry id, and saveCurrentPlayer stores that id on the active
 * profile or on the profile channel matching the current playlist item. In channel-based profiles
 * a new playlist item makes the manager pick that channel's player and swap to it.
 */
package com.qualevel.stbemu.player;

import android.content.Context;

import com.qualevel.stbemu.player.strings.PlayerStrings;
import com.qualevel.stbemu.database.ProfileChannel;
import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.qualevel.stbemu.browser.api.RemoteControlFactory;
import com.qualevel.stbemu.di3.Components;
import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.callbacks.model.Labeled;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerEntry;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.callbacks.model.PlaylistItem;
import com.qualevel.stbemu.callbacks.model.SettingsStore;
import com.qualevel.stbemu.callbacks.model.StreamInfo;
import com.qualevel.stbemu.callbacks.model.Toggle;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class PlayerManager implements PlayerRegistry {

    /**
     * Registry id used for the first player built by getCurrent and as the fallback entry in
     * getPlayerClass.
     */
    static final String DEFAULT_PLAYER_ID = "exo";
    /**
     * Static so that the static getPlayerClass can read it; keys are player type ids.
     */
    static HashMap<String, PlayerEntry> players = new HashMap<>();
    private static PlayerManager instance = null;
    /**
     * Assigned only in setCurrentPlayer, and passed as the outgoing player by findByName,
     * instantiate and onPlaylistItemChanged.
     */
    private static Player currentPlayer = null;
    /**
     * Protected so that PlayerManagerInjector, in the same package, can assign the injected
     * dependencies.
     */
    protected Context context;
    protected Playlist playlist;
    protected ChannelData settings;
    protected PlayerLifecycle playerSettings;
    protected RemoteControlFactory channelFactory;
    /**
     * Registry key of currentPlayer, empty until setCurrentPlayer first runs; getDefaultName
     * returns it and saveCurrentPlayer persists it.
     */
    private String currentPlayerId = "";
    /**
     * These relay objects stay the same across player swaps, because replacePlayer hands them to
     * each new player; subscribers obtain them from observeStatus and observeNames.
     */
    private c.b.h.a_2<Toggle> statusRelay = c.b.h.a_2.e();
    private c.b.h.a_2<Labeled> channelItemRelay = c.b.h.a_2.e();
    private c.b.b.b_2 subscription = null;

    @Override
    public void registerType(String typeName, int nameRes, Class<? extends Player> clazz) {
        // A repeated typeName overwrites the earlier entry, and the name resource is resolved with
        // the injected context at registration time.
        players.put(typeName, new PlayerInfo(context, clazz, nameRes));
    }

    private void setDefaultPlayer() {
        setCurrentPlayer(findByName(DEFAULT_PLAYER_ID));
    }

    @Override
    public HashMap<String, PlayerEntry> getEntries() {
        return players;
    }

    @Override
    public String getDefaultName() {
        return currentPlayerId;
    }

    @Override
    public synchronized Player getCurrent() {
        // Synchronized lazy start: the first call builds the DEFAULT_PLAYER_ID player through
        // findByName and records it via setCurrentPlayer.
        if (currentPlayer == null) {
            setDefaultPlayer();
        }
        return currentPlayer;
    }

    /**
     * Returns the new player without making it current; findByName, instantiate and
     * onPlaylistItemChanged all go through here.
     */
    public Player replacePlayer(Player current, Class<? extends Player> clazz) {
        Player newObj = replacePlayer2(current, clazz);
        newObj.observeTracks().a(statusRelay);
        // В методе подписки при создании нового плеера его события привязываются к PlayerManager
        newObj.observeLabels().a(channelItemRelay);
        return newObj;
    }

    /**
     * replacePlayer without relaying the new player's events: AutoPlayer relays its delegates'
     * statuses itself, after handling them.
     */
    Player replacePlayer2(Player current, Class<? extends Player> clazz) {
        Timber.d("replacePlayer(" + current + ", " + clazz + ")");
        StreamInfo streamInfo;
        SettingsStore store;
        // Stays false when there is no outgoing player, so a freshly created first player is not
        // started.
        boolean playing = false;
        // Stands for "no current player": the new player then keeps its own store, which
        // setupView filled with the screen size.
        SettingsImpl settings = new SettingsImpl();
        // Values are read before teardown because the player is then detached from its surface and
        // run through prepare, release2 and release, in that order.
        if (current != null) {
            streamInfo = current.getStreamInfo();
            store = current.getSettings();
            playing = current.isPlaying();
            current.detachSurface();
            current.prepare();
            current.release2();
            current.release();
        } else {
            Timber.d("Video Module is NULL!!!!!!!");
            streamInfo = null;
            store = settings;
        }
        Player newObj;
        try {
            Constructor<?> constructor; // пытаемся использовать пустой конструктор
            // getConstructor only finds public constructors, so each player class needs a public
            // no-argument one.
            constructor = clazz.getConstructor();
            newObj = ((Player) constructor.newInstance());
        } catch (Exception e) {
            Timber.e(e);
            newObj = new AutoPlayer();
        }
        if (streamInfo != null) {
            newObj.setStreamInfo(streamInfo); // Дополнительно устанавливаем параметры
        }
        // Compared by reference: the sentinel is a fresh object, so only a store taken from an
        // outgoing player can differ from it.
        if (store != settings) {
            newObj.setSettings(store);
        }
        // start is called only when the old player was playing at the moment it was replaced.
        if (playing) { // Проверяем, что плеер находится в режиме воспроизведения
            newObj.start();
        }
        Timber.d(String.format("Player replaced to: %1$s", clazz.getName()));
        return newObj;
    }

    @Override
    public Player register(Player player) {
        // Records the given instance as current unchanged; unlike findByName it builds and
        // releases nothing.
        return setCurrentPlayer(player);
    }

    @Override
    public void reset() {
        // Resetting only persists the current player id; the player itself is neither released nor
        // replaced.
        saveCurrentPlayer();
    }

    public Player setCurrentPlayer(Player player) {
        Timber.d("setCurrentPlayer(" + player + ")");
        currentPlayer = player;
        // Matches entries whose class equals player.getClass() exactly, so a subclass of a
        // registered class does not match; the third lambda logs the key.
        com.b.a.h_2 id = com.b.a.i.a(players)
                .a((com.b.a.a.e_2) kv -> ((PlayerEntry) ((Map.Entry) kv).getValue()).getPlayerClass()
                        .equals(player.getClass()))
                .a((com.b.a.a.c_2) kv -> ((Map.Entry) kv).getKey())
                .a((com.b.a.a.b_2) k -> Timber.d("    -> " + (String) k))
                .b();
        currentPlayerId = (String) id.b();
        return player;
    }

    /**
     * Сохраняет выбранный в настройках плеер в БД
     */
    public void saveCurrentPlayer() {
        Timber.d("saveCurrentPlayer() -> " + currentPlayerId);
        // The profile's isChannelBased flag decides whether the id goes on a channel record or on
        // the profile itself.
        ProfileRecord profile = settings.getEpg();
        if (profile.isChannelBased()) {
            PlaylistItem currentItem = playlist.getCurrentItem();
            // Если плейлист проинициализирован, сохраняем изменения в канале
            if (currentItem != null) {
                // The first save for a channel can create its record through createChannelItem,
                // which save then stores.
                ProfileChannel channel = findChannelItem(profile, playlist, currentItem);
                Timber.d("    -> for channel " + channel.getChannelId());
                channel.setPlayerId(currentPlayerId);
                channel.save();
            } else {
                // With no current item nothing is persisted, not even on the profile.
                Timber.d("Playlist item not found!");
            }
        } else {
            Timber.d("    -> for profile");
            profile.setPlayerId(currentPlayerId);
            profile.save();
        }
    }

    @Override
    public Player findByName(String name) {
        // Unknown names end up at the DEFAULT_PLAYER_ID entry inside getPlayerClass.
        return replacePlayer(currentPlayer, getPlayerClass(name));
    }

    @Override
    public Player instantiate(Class<? extends Player> clazz) {
        // Same swap as findByName, but the class is given directly, so no registry lookup or
        // fallback takes part.
        return replacePlayer(currentPlayer, clazz);
    }

    /**
     * Выбирает наиболее подходящий плеер для активного ресурса
     * Метод вызывается:
     * * при переключении канала
     */
    private Class<? extends Player> autoSelectPlayerClass() {
        Timber.d("autoSelectPlayerClass()");
        ProfileRecord profile = settings.getEpg();
        if (profile.isChannelBased()) {
            PlaylistItem playlistItem = playlist.getCurrentItem();
            if (playlistItem != null) {
                // Example: a channel record whose player id is "external" resolves to
                // ExternalPlayer, as registered in the constructor.
                String playerId = selectPlayerId(profile, playlistItem);
                Timber.d("    -> " + playerId);
                return getPlayerClass(playerId);
            }
        }
        // Если профильный режим или у плейлиста нет текущего канала, возвратить активный плеер, сохранённый в профиле
        Timber.d("    -> " + profile.getMediaPlayerName());
        return getPlayerClass(profile.getMediaPlayerName());
    }


    private ProfileChannel findChannelItem(ProfileRecord profile, Playlist playlistItem, PlaylistItem currentItem) {
        // Channel records are matched on the pair of channel id and service id through
        // currentItem.matches, with createChannelItem supplied as the fallback value.
        return (ProfileChannel) com.b.a.i.a(profile.getChannelItems())
                .a((com.b.a.a.e_2) k -> currentItem.matches(((ProfileChannel) k).getChannelId(), ((ProfileChannel) k).getServiceId()))
                .a((com.b.a.a.c_2) v -> ((ProfileChannel) v))
                .b()
                .a((com.b.a.a.f_2) () -> createChannelItem(profile, playlistItem, currentItem));
    }


    ProfileChannel createChannelItem(ProfileRecord profile, Playlist playlist, PlaylistItem
            currentItem) {
        Timber.d("Creating new channel item...");
        // The new record takes the playlist item's id and the playlist's current position; the
        // cast expects the factory to return a ProfileChannel.
        return (ProfileChannel) channelFactory.create(profile, currentItem.getId(), playlist.getPosition());
    }

    private void onPlaylistItemChanged(PlaylistItem item) {
        // Null items and profile-based mode are ignored, so in that mode the profile's player
        // stays in place across channel changes.
        if (item != null && settings.getEpg().isChannelBased()) {
            Timber.d("Playlist item changed to " + item + ". Selecting player...");
            // A new instance is built even when the selected class matches the current one, and
            // setCurrentPlayer then updates currentPlayerId to follow it.
            setCurrentPlayer(replacePlayer(currentPlayer, autoSelectPlayerClass()));
        }
    }

    public static Class<? extends Player> getPlayerClass(String playerId) {
        return ((PlayerEntry) com.b.a.i.a(players)
                .a((com.b.a.a.e_2) kv -> ((String) ((Map.Entry) kv).getKey()).equals(playerId))
                .a((com.b.a.a.c_2) kv -> ((Map.Entry) kv).getValue())
                .a((com.b.a.a.e_2) val -> val != null)
                .b()
                .a((com.b.a.a.f_2) () -> {
                    // The fallback lambda logs the unknown id and returns the DEFAULT_PLAYER_ID
                    // entry, whose class is then returned.
                    Timber.w("Player with ID " + playerId + " not found. Falling back to "
                            + DEFAULT_PLAYER_ID + " player!");
                    return players.get(DEFAULT_PLAYER_ID);

                })).getPlayerClass();
    }

    /**
     * Ищет плеер, назначенный каналу в профиле
     *
     * @param currentChannel текущий элемент плейлиста
     * @param settings       профиль
     * @return ID найденного плеера или плеер профиля по умолчанию
     */
     private static String selectPlayerId(ProfileRecord settings, PlaylistItem currentChannel) {
        // Channel records are matched as in findChannelItem, and profile.getMediaPlayerName
        // supplies the id when no channel record gives one.
        String playerId = (String) com.b.a.i.a(settings.getChannelItems())
                .a((com.b.a.a.e_2) kv -> currentChannel.matches(((ProfileChannel) kv).getChannelId(), ((ProfileChannel) kv).getServiceId()))
                .a((com.b.a.a.c_2) val -> ((ProfileChannel) val).getPlayerId())
                .a((com.b.a.a.e_2) val -> val != null)
                .b()
                .a((com.b.a.a.f_2) settings::getMediaPlayerName);
        Timber.d("Selected player " + playerId + " for channel " + currentChannel);
        return playerId;
    }

    @Override
    public c.b.h.a_2<Toggle> observeStatus() {
        return statusRelay;
    }

    @Override
    public c.b.h.a_2<Labeled> observeNames() {
        return channelItemRelay;
    }

    @Override
    public boolean isEmpty() {
        // Answers from the injected ChannelData's isHd flag rather than from the registry or the
        // playlist.
        return settings.isHd();
    }

    public static PlayerManager getInstance() {
        // Double-checked locking: the unlocked read skips the class lock once an instance exists,
        // and the re-read inside the lock stops two threads from both constructing.
        PlayerManager localInstance = instance;
        if (localInstance == null) {
            synchronized (PlayerManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new PlayerManager();
                }
            }
        }
        return localInstance;
    }

    private PlayerManager() {
        // Injection must come first, because the PlayerInfo constructors below need context and
        // the last line needs playlist.
        Components.getAppComponent().inject(this);
        players.put("internal", new PlayerInfo(context, MediaPlayerImpl.class,
                PlayerStrings.StringIds.internal_player_name));
        players.put("external", new PlayerInfo(context, ExternalPlayer.class,
                PlayerStrings.StringIds.external_player_name));
        players.put("auto", new PlayerInfo(context, AutoPlayer.class,
                PlayerStrings.StringIds.auto_player_name));
        // Hands onPlaylistItemChanged to playlist.observeCurrentItem(), tying player selection to
        // the playlist's current item.
        playlist.observeCurrentItem().f(this::onPlaylistItemChanged);
    }

}
