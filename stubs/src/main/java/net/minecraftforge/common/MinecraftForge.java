// Stand-in for Minecraft/Forge (not the real host): Forge's main event bus.
package net.minecraftforge.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
  public static final IEventBus EVENT_BUS = new IEventBus() {
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    public void register(Object target) {
      for (Method method : target.getClass().getMethods()) {
        if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
          targets.add(target);
          methods.add(method);
        }
      }
    }

    // Listeners run in registration order, without priorities or cancellation, and Forge's post
    // also returns whether the event was cancelled.
    public void post(Event event) {
      for (int i = 0; i < methods.size(); i++) {
        if (!methods.get(i).getParameterTypes()[0].isInstance(event)) continue;
        try {
          methods.get(i).invoke(targets.get(i), event);
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  };
}
