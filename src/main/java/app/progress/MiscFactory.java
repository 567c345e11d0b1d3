/*
 * Collects unrelated helpers in one class. The instance methods serve several callback interfaces:
 * id chooses which supplier a() reads, d() builds an object from a component lookup, and
 * construct() hands out a fresh map. The static helpers build and copy float state records,
 * resolve an alignment line position through a layout child, and size a fixed thread pool. They
 * also search Compose modifier chains for a focused target, push that result to focus event nodes
 * up the tree, and refresh CardView padding. refreshFocusEvents calls computeFocusState; the other
 * members share no state.
 */
package app.progress;

import com.google.firebase.components.ComponentContainer;

import androidx.compose.ui.layout.HorizontalAlignmentLine;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import Q1.i;

import R0.o;
import R0.p_2;
import R0.x0_2;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;

import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.n5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k7.J_2;

import androidx.compose.ui.focus.FocusStateImpl;

public final class MiscFactory
        implements C8.f,
        ObjectConstructor,
        J_2 {
    public static final int NO_FLAGS = 0;
    public static final int NO_OPTIONS = 0;
    public static final int NO_OFFSET = 0;
    /** Selects what {@link #a()} returns. */
    public final int id;

    public MiscFactory(int classId) {
        this.id = classId;
    }

    @Override
    public Object d(ComponentContainer locator) {
        // The container resolves the dependency keyed by O9.j_2.class, and whatever it returns is
        // passed to the new object.
        return new O9.d_2(locator.c(O9.j_2.class));
    }

    @Override
    public Object a() {
        // Only id 9 reads the n5_2 supplier; every other id falls through to the D4_2 supplier's
        // X().
        switch (this.id) {
            case 9:
                return ((q5_2) n5_2.b.get()).a();

            default:
                return ((G4_2) D4_2.b.get()).X();
        }
    }

    @Override
    public Object construct() {
        // Each call gives a new, empty map, so no two callers ever share one.
        return new ConcurrentHashMap<>();
    }

    /**
     * Both long fields start at Long.MIN_VALUE and the flag at false; copyFloatState carries these
     * three over unchanged.
     */
    public static o createFloatState(float f, float f2) {
        return new o(x0_2.a_5, Float.valueOf(f), new p_2(f2), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Returns Integer.MIN_VALUE when the line cannot be resolved. A cached entry wins. Otherwise
     * the child's position is shifted by the child's packed offset: the low 32 bits for HorizontalAlignmentLine lines,
     * the high 32 bits otherwise. Example: position 5 with offset (3L << 32) | 7 gives 12 for HorizontalAlignmentLine
     * and 8 otherwise.
     */
    public static final int alignmentLinePosition(LookaheadCapablePlaceable e2, O1.a_2 alignmentLine) {
        // A missing child is treated as an error, not as an unresolved line.
        LookaheadCapablePlaceable child = e2.i0();
        int i = Integer.MIN_VALUE;
        if (child == null) {
            StringBuilder sb = new StringBuilder("Child of ");
            sb.append(e2);
            sb.append(" cannot be null when calculating alignment line");
            throw new IllegalStateException(sb.toString().toString());
        }
        // A cached key whose value is null still yields Integer.MIN_VALUE without asking the
        // child.
        if (e2.k0().c().containsKey(alignmentLine)) {
            Integer num = (Integer) e2.k0().c().get(alignmentLine);
            return num == null ? i : num.intValue();
        }
        int position = child.h0(alignmentLine);
        // An unresolved line in the child returns here, before any flag is touched.
        if (position == Integer.MIN_VALUE) {
            return i;
        }
        // Both flags are raised only around s0() and cleared right after, so s0() sees them set
        // and later code sees them false.
        child.f_3 = true;
        e2.g_2 = true;
        e2.s0();
        child.f_3 = false;
        e2.g_2 = false;
        if (alignmentLine instanceof HorizontalAlignmentLine) {
            long offset = child.q0();
            int c1 = j2.j_2.c;
            // The mask keeps the low 32 bits, read back as a signed int: a low half of 0xFFFFFFFF
            // adds -1.
            return position + ((int) (4294967295L & offset));
        } else {
            long offset2 = child.q0();
            int c1 = j2.j_2.c;
            // The arithmetic shift keeps the sign of the high half, so a negative high half lowers
            // the position.
            return position + ((int) (offset2 >> 32));
        }
    }

    public static final ExecutorService newBoundedExecutor(boolean debug) {
        androidx.work.d_2 threadFactory = new androidx.work.d_2(debug);
        // The pool size is availableProcessors minus one, capped at 4 and floored at 2: 8 cores
        // give 4, 3 cores give 2, and 1 core gives 2.
        int cores = Math.min(Runtime.getRuntime().availableProcessors() - 1, 4);
        ExecutorService fixedExecutor = Executors.newFixedThreadPool(Math.max(2, cores), threadFactory);
        Intrinsics.checkNotNullExpressionValue(fixedExecutor, "newFixedThreadPool(\n    \u2026)),\n        factory\n    )");
        return fixedExecutor;
    }

    /**
     * Bit 1 of mask keeps the state's current value and bit 2 keeps the a field of its p_2; a
     * clear bit takes the matching default. Example: mask 1 keeps the value and replaces alpha
     * with defaultAlpha, while the other fields are always copied.
     */
    public static o copyFloatState(o state, float defaultValue, float defaultAlpha, int mask) {
        float floatValue = (mask & 1) != 0
                ? ((Number) state.b.getValue()).floatValue()
                : defaultValue;
        // The cast expects c to hold a p_2, which is what both createFloatState and this method
        // build.
        float alpha = (mask & 2) != 0
                ? ((p_2) state.c).a
                : defaultAlpha;
        long enterExit = state.d;
        long immediateExit = state.e;
        boolean immutable = state.f;
        return new o(state.a, Float.valueOf(floatValue), new p_2(alpha), enterExit, immediateExit, immutable);
    }

    public static N0.b_2 drawableOf(N0.a_2 holder) {
        // This throws ClassCastException when the holder is not a CardView$a or its a field is not
        // an N0.b_2.
        return (N0.b_2) ((CardView$a) holder).a;
    }

    /** Looks for a focused target in the node's own delegates first, then among its children. */
    public static final FocusStateImpl computeFocusState(z1.e focusNode) {
        // The first pass walks the node itself and, when a delegating node has the 1024 kind bit,
        // its delegates too, depth first.
        Modifier.Node current = focusNode.U();
        l1.c_2 stack = null;
        while (true) {
            // count is reset on each step and counts the matching delegates of the one node being
            // expanded.
            int count = 0;
            if (current == null) {
                break;
            }
            if (current instanceof FocusTargetNode) {
                FocusStateImpl state = ((FocusTargetNode) current).n1();
                int ordinal = state.ordinal();
                // The first three states in FocusStateImpl's declaration order count as a hit. Any other
                // state keeps the search going.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    return state;
                }
            } else if ((current.c & 1024) != 0 && current instanceof Q1.j_2) {
                for (Modifier.Node delegate = ((Q1.j_2) current).o_2; delegate != null; delegate = delegate.f_3) {
                    if ((delegate.c & 1024) != 0) {
                        // The first match becomes current directly. From the second match on,
                        // current and every further match go onto the stack, so none is dropped.
                        if (++count == 1) {
                            current = delegate;
                        } else {
                            if (stack == null) {
                                stack = new l1.c_2<>(new Modifier.Node[16]);
                            }
                            if (current != null) {
                                stack.b(current);
                                current = null;
                            }
                            stack.b(delegate);
                        }
                    }
                }
                // With exactly one match the loop carries on from it without touching the stack.
                if (count == 1) {
                    continue;
                }
            }
            // A node with no single match takes its successor from i.b(stack); stack is still null
            // if no node had two or more matches.
            current = i.b(stack);
        }
        // The child pass needs an attached node, so an unattached one throws here, after the first
        // pass has found nothing.
        if (!focusNode.U().m_2) {
            throw new IllegalStateException("visitChildren called on an unattached node".toString());
        }
        // The second pass keeps branches as the nodes still to search below the node. It starts
        // from the first child when there is one, and otherwise hands the node to i.a.
        l1.c_2 branches = new l1.c_2<>(new Modifier.Node[16]);
        Modifier.Node firstChild = focusNode.U().f_3;
        if (firstChild == null) {
            i.a(branches, focusNode.U());
        } else {
            branches.b(firstChild);
        }
        while (branches.p()) {
            Modifier.Node branch = (Modifier.Node) branches.r(branches.c - 1);
            // When d_4 lacks the 1024 bit the branch itself is not searched; it goes to
            // i.a(branches, ...) instead.
            if ((branch.d_4 & 1024) == 0) {
                i.a(branches, branch);
                continue;
            }
            // The loop stops at the first node in this chain with the 1024 bit and searches it the
            // same way as the first pass. The break then ends this branch once that search runs
            // out.
            for (; branch != null; branch = branch.f_3) {
                if ((branch.c & 1024) != 0) {
                    l1.c_2 delegates = null;
                    while (branch != null) {
                        if (branch instanceof FocusTargetNode) {
                            FocusStateImpl state = ((FocusTargetNode) branch).n1();
                            int ordinal = state.ordinal();
                            // The hit rule is the same as in the first pass: ordinals 0 to 2
                            // return at once.
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                return state;
                            }
                        } else if ((branch.c & 1024) != 0 && branch instanceof Q1.j_2) {
                            Modifier.Node delegate = ((Q1.j_2) branch).o_2;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.f_3) {
                                if ((delegate.c & 1024) != 0) {
                                    if (++count == 1) {
                                        branch = delegate;
                                    } else {
                                        if (delegates == null) {
                                            delegates = new l1.c_2<>(new Modifier.Node[16]);
                                        }
                                        if (branch != null) {
                                            delegates.b(branch);
                                            branch = null;
                                        }
                                        delegates.b(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        branch = i.b(delegates);
                    }
                    break;
                }
            }
        }
        // Inactive is the fallback when neither pass finds a state among the first three ordinals.
        return FocusStateImpl.Inactive;
    }

    /** Walks up from the node and hands the recomputed focus state to each focus event node on the way. */
    public static final void refreshFocusEvents(FocusTargetNode node) {
        Modifier.Node self = node.a;
        // Walking ancestors needs an attached node; an unattached one throws before any event node
        // is touched.
        if (!self.m_2) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        LayoutNode layoutNode = i.e(node);
        Modifier.Node current = self;
        while (layoutNode != null) {
            // 5120 is 1024 | 4096. A layout node whose chain has neither bit in d_4 is skipped
            // whole.
            if ((layoutNode.y.e.d_4 & 5120) != 0) {
                for (; current != null; current = current.e_3) {
                    int kinds = current.c;
                    if ((kinds & 5120) != 0) {
                        // Meeting any node other than the start that has the 1024 bit ends the
                        // walk. Only event nodes up to the nearest other focus target get
                        // refreshed.
                        if (current != self && (kinds & 1024) != 0) {
                            return;
                        }
                        if ((kinds & 4096) != 0) {
                            Modifier.Node eventNode = current;
                            l1.c_2 stack = null;
                            while (eventNode != null) {
                                if (eventNode instanceof z1.e) {
                                    z1.e focusEventNode = (z1.e) eventNode;
                                    // Each event node gets a state computed from its own chain and
                                    // children, not from the node passed in.
                                    focusEventNode.S0(computeFocusState(focusEventNode));
                                } else if ((eventNode.c & 4096) != 0 && eventNode instanceof Q1.j_2) {
                                    Modifier.Node delegate = ((Q1.j_2) eventNode).o_2;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.f_3) {
                                        if ((delegate.c & 4096) != 0) {
                                            if (++count == 1) {
                                                eventNode = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new l1.c_2<>(new Modifier.Node[16]);
                                                }
                                                if (eventNode != null) {
                                                    stack.b(eventNode);
                                                    eventNode = null;
                                                }
                                                stack.b(delegate);
                                            }
                                        }
                                    }
                                    // A single matching delegate replaces eventNode and is
                                    // searched next without using the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                eventNode = i.b(stack);
                            }
                        }
                    }
                }
            }
            // After one layout node, the walk moves to x() and restarts from its chain's d node. A
            // null chain sets current to null, so that layout node is passed over and the loop
            // moves on.
            layoutNode = layoutNode.x();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.y;
                if (nodes != null) {
                    current = nodes.d;
                    continue;
                }
            }
            current = null;
        }
    }

    public void applyCardPadding(N0.a_2 holder, float padding) {
        N0.b_2 drawable = drawableOf(holder);
        // preventCornerOverlap holds the use-compat-padding setting and shouldAddCorners holds
        // prevent-corner-overlap. They are stored in the drawable's f and g fields respectively.
        boolean preventCornerOverlap = ((CardView$a) holder).this$0.getUseCompatPadding();
        CardView view = ((CardView$a) holder).this$0;
        boolean shouldAddCorners = view.getPreventCornerOverlap();
        // The drawable is updated and invalidated only when the padding or either flag changed, so
        // repeat calls with the same values skip the redraw.
        if (padding != drawable.e || drawable.f != preventCornerOverlap || drawable.g != shouldAddCorners) {
            drawable.e = padding;
            drawable.f = preventCornerOverlap;
            drawable.g = shouldAddCorners;
            drawable.b(null);
            drawable.invalidateSelf();
        }
        // Without compat padding the content padding is zero on every side, and the shadow math is
        // skipped.
        if (!view.getUseCompatPadding()) {
            ((CardView$a) holder).a(0, 0, 0, 0);
            return;
        }

        // This is the same drawable as above, so shadowSize is the padding just compared or
        // stored.
        N0.b_2 innerDrawable = drawableOf(holder);
        float shadowSize = innerDrawable.e;
        float cornerRadius = innerDrawable.a;

        boolean preventCornerOverlapInner = ((CardView$a) holder).this$0.getPreventCornerOverlap();
        float horizontalPadding = N0.c_2.a((float) shadowSize, (float) cornerRadius, preventCornerOverlapInner);
        // Each padding is rounded up, for example 3.2 becomes 4, so the applied inset is never
        // smaller than the computed one.
        int h = (int) Math.ceil((double) horizontalPadding);
        float verticalPadding = N0.c_2.b((float) shadowSize, (float) cornerRadius, preventCornerOverlapInner);
        int v = (int) Math.ceil((double) verticalPadding);

        ((CardView$a) holder).a(h, v, h, v);
    }
}
