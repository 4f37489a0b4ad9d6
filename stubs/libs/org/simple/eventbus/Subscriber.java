// Stand-in for the unserved AndroidEventBus library (org.simple:androideventbus): marks a method
// (private ones too) with one parameter that receives the posted events of that parameter's type.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
}
