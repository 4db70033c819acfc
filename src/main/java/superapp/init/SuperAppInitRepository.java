/*
 * Repository contract for the super app's startup data and its core services, each keyed by
 * service type. Calls that take a Continuation deliver their result through it in coroutine style.
 * Core service inits are kept in a StateFlow map that can be replaced whole or one entry at a
 * time. Service grids can be read directly or collected through a Flow.
 */
package superapp.init;

import app.network2.CoreServicesRequest;
import app.superservice.ServiceGrid;
import app.superservice.ServiceGridRow;
import app.superservice.SuperAppInit;

import coroutines.Continuation;

import kotlin.Unit;

import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.domain.entity.StaticData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * An interface of super app related operations.
 */
public interface SuperAppInitRepository {

    /**
     * Fetches and updates super app init .
     */
    Object fetchAndUpdateSuperAppInit(boolean isForced, boolean shoudPoll, Continuation<? super SuperAppInit>$completion);

    /**
     * Fetches and returns the super app init .
     */
    Object fetchSuperAppInit(boolean isForced, Continuation<? super SuperAppInit>$completion);

    /**
     * Returns a map from each service type to its core service init for the given request.
     */
    Object fetchCoreServicesInit(CoreServicesRequest request, Continuation<? super java.util.Map<taxi.tap30.passenger.domain.entity.AppServiceType, taxi.tap30.passenger.domain.entity.CoreServiceInit>>$completion);

    /**
     * Completes with Unit, so callers get nothing back and must read the stored map afterwards.
     */
    Object getAndUpdateCoreServicesInit(Continuation<? super Unit>$completion);

    /**
     * Updates init parts from given super app init
     */
    void updateServiceGrid(SuperAppInit superAppInit);

    /**
     * Because this is a StateFlow, a new collector gets the current map at once and then each
     * later update.
     */
    StateFlow<java.util.Map<taxi.tap30.passenger.domain.entity.AppServiceType, taxi.tap30.passenger.domain.entity.CoreServiceInit>>getCoreServicesMap();

    /**
     * Replaces the entry for one service type, while updateCoreServices takes a whole map.
     */
    void updateCoreService(AppServiceType serviceType, taxi.tap30.passenger.domain.entity.CoreServiceInit coreServiceInit);

    void updateCoreServices(java.util.Map<taxi.tap30.passenger.domain.entity.AppServiceType, taxi.tap30.passenger.domain.entity.CoreServiceInit>coreServices);

    ServiceGrid getSavedServiceGrid();

    ServiceGrid getServiceGrid();

    ServiceGrid getExtendedServiceGrid();

    /**
     * Takes a complete grid to show, while setServiceRow takes a single row.
     */
    void showServiceGrid(ServiceGrid serviceGrid);

    void setStaticData(StaticData staticData);

    void setServiceRow(ServiceGridRow serviceGrid);

    /**
     * Emits service grids over time, unlike the getters, which return a single value.
     */
    Flow<ServiceGrid>getServiceGridFLow();
}
