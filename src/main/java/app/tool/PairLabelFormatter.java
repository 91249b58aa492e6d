/*
 * Both kind branches act alike: cast to T0.c_2 and join its a and b fields with ": ", so a "x" and
 * b "y" give "x: y".
 */
package app.tool;

/** Formats a pair as "first: second" for display. */
public final class PairLabelFormatter implements f1.l_2{
	public final int kind;
	public PairLabelFormatter(int kind){
		this.kind = kind;
	}
	@Override
	public final Object f(Object o){
		switch(kind){
			case 0: { T0.c_2 p=(T0.c_2)o; g1.f.e(p,"it"); return p.a+": "+p.b; }
			default: { T0.c_2 p=(T0.c_2)o; g1.f.e(p,"it"); return p.a+": "+p.b; }
		}
	}
}
