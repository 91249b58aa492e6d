/*
 * Both kind branches act alike: cast to Pair and join its first and second with ": ", so first
 * "x" and second "y" give "x: y".
 */
package app.tool;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Formats a pair as "first: second" for display. */
public final class PairLabelFormatter implements Function1{
	public final int kind;
	public PairLabelFormatter(int kind){
		this.kind = kind;
	}
	@Override
	public final Object invoke(Object o){
		switch(kind){
			case 0: { Pair p=(Pair)o; Intrinsics.checkNotNullParameter(p,"it"); return p.getFirst()+": "+p.getSecond(); }
			default: { Pair p=(Pair)o; Intrinsics.checkNotNullParameter(p,"it"); return p.getFirst()+": "+p.getSecond(); }
		}
	}
}
