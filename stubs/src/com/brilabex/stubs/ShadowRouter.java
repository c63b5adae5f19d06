package com.brilabex.stubs;

import android.os.Handler;
import android.os.Looper;

import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.Router;
import com.brilabex.sdk.route.Router.RecomputeType;
import com.brilabex.sdk.route.Router.RouteComputeError;
import com.brilabex.sdk.route.RoutingOptions;
import com.brilabex.sdk.route.Waypoint;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine's router.
 * A computation runs on the main looper after ComputeRoute has returned its id, with the options as they were at the
 * call: the waypoints are joined by straight legs (Routes), progress is reported per leg in percent of the length
 * with the seconds computed so far, and the route goes to onPrimaryComputeFinished. A waypoint without valid
 * coordinates ends the computation in onComputeError: WrongFromPoint for the start, UnreachableTarget for a via point
 * or the destination. CancelCompute ends the router's pending computations with UserCanceled. A recompute computes
 * the route's waypoints again with the options given: the same route (None) when its length and durations stay, a
 * new one (Partial) when they change. A plan in JSON is a route's own serialization (see ShadowRoute): its waypoints,
 * with its options when it holds them (else the default ones); unreadable JSON ends in PathNotFound. Durations asked for positions (metres from the start) are the seconds left
 * from each to the destination.
 */
@Implements(value = Router.class, isInAndroidSdk = false)
public class ShadowRouter {
	static final class State {
		final Map<Long, Runnable> pending = new LinkedHashMap<>();
	}

	private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
	private static final AtomicLong NEXT_COMPUTE = new AtomicLong(1);
	static final Map<Long, State> ROUTERS = new ConcurrentHashMap<>();

	static {
		StubsShadowProvider.onReset(ROUTERS::clear);
	}

	@RealObject
	private Router mReal;
	private final Handler mEngine = new Handler(Looper.getMainLooper());

	@Implementation
	protected long Initialize() {
		long handle = NEXT_HANDLE.getAndIncrement();
		ROUTERS.put(handle, new State());
		return handle;
	}

	@Implementation
	protected void Destroy(long nativeRef) {
		State state = ROUTERS.remove(nativeRef);
		for (Runnable task : state == null ? List.<Runnable>of() : state.pending.values()) {
			mEngine.removeCallbacks(task);
		}
	}

	@Implementation
	protected long ComputeRoute(long nativeRef, Waypoint from, Waypoint[] through, Waypoint to, RoutingOptions routingOptions) {
		List<Waypoint> plan = new ArrayList<>();
		plan.add(from);
		plan.addAll(Arrays.asList(through));
		plan.add(to);
		return compute(nativeRef, plan, new RoutingOptions(routingOptions));
	}

	/** Computes the route a route's JSON serialization (see ShadowRoute) plans; unreadable JSON plans no path. */
	@Implementation
	protected long ComputeRouteFromJSONString(long nativeRef, String json) {
		JSONObject plan = ShadowRoute.read(json);
		if (plan == null) {
			return schedule(nativeRef, id -> callback("onComputeError", ClassParameter.from(int.class, RouteComputeError.PathNotFound),
					ClassParameter.from(long.class, id)));
		}
		return compute(nativeRef, ShadowRoute.waypoints(plan), ShadowRoute.options(plan));
	}

	/** The waypoints of a route's JSON serialization, or null for unreadable JSON. */
	@Implementation
	protected List<Waypoint> CreateRoutePlanFromJSONString(long nativeRef, String json) {
		JSONObject plan = ShadowRoute.read(json);
		return plan == null ? null : ShadowRoute.waypoints(plan);
	}

	private long compute(long nativeRef, List<Waypoint> plan, RoutingOptions options) {
		int error = plan.size() < 2 ? (plan.isEmpty() ? RouteComputeError.WrongFromPoint : RouteComputeError.UnreachableTarget) : 0;
		for (int i = plan.size() - 1; i >= 0; i--) {
			GeoCoordinates c = plan.get(i).getCoordinates();
			error = c == null || !c.isValid() ? (i == 0 ? RouteComputeError.WrongFromPoint : RouteComputeError.UnreachableTarget) : error;
		}
		final int unroutable = error;
		return schedule(nativeRef, id -> {
			if (unroutable != 0) {
				callback("onComputeError", ClassParameter.from(int.class, unroutable), ClassParameter.from(long.class, id));
				return;
			}
			callback("onComputeStarted", ClassParameter.from(long.class, id));
			Routes.Entry route = Routes.compute(plan, options);
			for (int leg = 1; leg < route.metres.length; leg++) {
				callback("onProgressUpdate", ClassParameter.from(int.class, (int) Math.round(100 * route.metres[leg] / route.length())),
						ClassParameter.from(long.class, Math.round(route.metres[leg] / route.speed)), ClassParameter.from(long.class, id));
			}
			callback("onPrimaryComputeFinished", ClassParameter.from(Route.class, route.route()), ClassParameter.from(long.class, id));
			callback("onComputeFinished", ClassParameter.from(long.class, id));
		});
	}

	@Implementation
	protected long RecomputeRoute(long nativeRef, Route route, RoutingOptions routingOptions) {
		RoutingOptions options = new RoutingOptions(routingOptions);
		return schedule(nativeRef, id -> {
			callback("onRecomputeStarted");
			Routes.Entry old = Routes.of(route);
			Routes.Entry fresh = Routes.compute(old.waypoints, options);
			boolean same = fresh.info().equals(old.info());
			callback("onRecomputeFinished", ClassParameter.from(Route.class, same ? route : fresh.route()),
					ClassParameter.from(int.class, same ? RecomputeType.None : RecomputeType.Partial));
			callback("onComputeFinished", ClassParameter.from(long.class, id));
		});
	}

	@Implementation
	protected void ComputeNextDurations(long nativeRef, Route route, long[] positions) {
		mEngine.post(() -> {
			Routes.Entry entry = Routes.of(route);
			List<Integer> seconds = new ArrayList<>();
			for (long position : positions) {
				seconds.add((int) Math.round(Math.max(0, entry.length() - position) / entry.speed));
			}
			callback("onRouteDurations", ClassParameter.from(Route.class, route), ClassParameter.from(List.class, seconds));
		});
	}

	@Implementation
	protected void CancelCompute(long nativeRef) {
		Map<Long, Runnable> pending = ROUTERS.get(nativeRef).pending;
		for (Map.Entry<Long, Runnable> compute : pending.entrySet()) {
			mEngine.removeCallbacks(compute.getValue());
			long id = compute.getKey();
			mEngine.post(() -> callback("onComputeError", ClassParameter.from(int.class, RouteComputeError.UserCanceled),
					ClassParameter.from(long.class, id)));
		}
		pending.clear();
	}

	private interface Compute {
		void run(long id);
	}

	/** Runs the computation on the main looper once the caller has its id. */
	private long schedule(long nativeRef, Compute compute) {
		long id = NEXT_COMPUTE.getAndIncrement();
		Map<Long, Runnable> pending = ROUTERS.get(nativeRef).pending;
		Runnable task = () -> {
			pending.remove(id);
			compute.run(id);
		};
		pending.put(id, task);
		mEngine.post(task);
		return id;
	}

	private void callback(String method, ClassParameter<?>... arguments) {
		ReflectionHelpers.callInstanceMethod(mReal, method, arguments);
	}
}
