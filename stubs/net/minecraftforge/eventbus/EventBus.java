// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
   private record Listener(Object target, Method method) {}

   private final List<Listener> listeners = new ArrayList<>();

   public void register(Object target) {
      boolean isClass = target instanceof Class;
      for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
         if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
            method.setAccessible(true);
            listeners.add(new Listener(isClass ? null : target, method));
         }
      }
   }

   /**
    * Always reports the event as not cancelled, and listeners run in registration order with no
    * priorities.
    */
   public boolean post(Event event) {
      for (Listener listener : List.copyOf(listeners)) {
         if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
         try {
            listener.method.invoke(listener.target, event);
         } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
         }
      }
      return false;
   }
}
