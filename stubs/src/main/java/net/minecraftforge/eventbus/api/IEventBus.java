// Stand-in for Minecraft/Forge (not the real host): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
  /** Registers every public @SubscribeEvent method of the object. */
  void register(Object target);

  /** Calls every registered method whose parameter type fits the event. */
  void post(Event event);
}
