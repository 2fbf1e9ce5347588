package scene;

/**
 * Shooting scene of a filter list: the light box or outdoors. The order matters, since callers
 * switch on the ordinal (0 = LightBox, 1 = OutDoor), and the names are stored as text and read
 * back with valueOf (for example the "sceneType" extra and the MultiplePatDefaultSceneType pref).
 */
public enum FilterScene {
    LightBox,
    OutDoor
}
