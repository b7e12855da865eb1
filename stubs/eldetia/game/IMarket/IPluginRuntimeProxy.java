// Stand-in for the game engine's runtime proxy interface, which the app hands to the engine.
package eldetia.game.IMarket;

public interface IPluginRuntimeProxy {
}
