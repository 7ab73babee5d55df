/*
 * Wraps GraphQL event operations in LiveData for the UI: a list query filtered by epoch and
 * participation role, a single-event query, and join and leave mutations. Each method enqueues an
 * Apollo call on the apolloClient inherited from TeleDocViewModel and returns before any result
 * exists. Failures reach observers as an empty list, null or false rather than as an error object.
 */
package app.norrivo.teleshendet.client;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.GetEventQuery;
import com.example.GetEventsQuery;
import com.example.JoinEventMutation;
import com.example.LeaveEventMutation;
import com.example.type.EVENT_EPOCH;
import com.example.type.EVENT_PARTICIPATION_ROLE;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request method fires an Apollo call and returns a LiveData that the callback fills later
 * through postValue, because callbacks run off the main thread. Repeated calls reuse the same
 * LiveData, so the last response to arrive is the one observers keep; joinEvent and leaveEvent
 * give each request its own LiveData.
 */
public class EventsViewModel extends TeleDocViewModel {
  /**
   * Filled only by getEvents; observers get the list for whichever epoch and role was requested,
   * with no record of which filter produced the current value.
   */
  private final MutableLiveData<List<GetEventsQuery.GetEvent>> data = new MutableLiveData<>();
  private final MutableLiveData<GetEventQuery.GetEvent> eventMutableLiveData = new MutableLiveData<>();

  public EventsViewModel(Application app) {
    super(app);
  }

  public LiveData<List<GetEventsQuery.GetEvent>> getEvents(EVENT_EPOCH epoch, EVENT_PARTICIPATION_ROLE role) {
    // Both arguments are wrapped as defined Inputs, so a null epoch or role is sent to the server
    // as an explicit null instead of being left out of the query variables.
    Input<EVENT_EPOCH> newEpoch = new Input<>(epoch, true);
    apolloClient.query(new GetEventsQuery(newEpoch, new Input<>(role, true)))
        .enqueue(new ApolloCall.Callback<GetEventsQuery.Data>() {
          @Override
          public void onResponse(@NotNull Response<GetEventsQuery.Data> response) {
            // An empty list covers a missing payload here and a transport failure below, so
            // observers cannot tell a failure from a result with no events.
            if (response != null && response.getData() != null) {
              data.postValue(response.getData().getEvents());
            } else {
              data.postValue(new ArrayList<>());
            }
          }

          @Override
          public void onFailure(@NotNull ApolloException e) {
            data.postValue(new ArrayList<>());
            e.printStackTrace();
          }
        });
    return data;
  }

  /**
   * The result reaches only the observers of this request, not those of earlier joins or leaves.
   */
  public LiveData<Boolean> joinEvent(int eventId) {
    final MutableLiveData<Boolean> booleanResponse = new MutableLiveData<>();
    apolloClient.mutate(new JoinEventMutation(eventId))
        .enqueue(new ApolloCall.Callback<JoinEventMutation.Data>() {
          @Override
          public void onResponse(@NotNull Response<JoinEventMutation.Data> response) {
            // Success means only that the server returned a data payload; GraphQL errors that
            // arrive together with data still report true.
            booleanResponse.postValue(response.getData() != null);
          }

          @Override
          public void onFailure(@NotNull ApolloException e) {
            e.printStackTrace();
            booleanResponse.postValue(false);
          }
        });

    return booleanResponse;
  }

  /**
   * Mirrors joinEvent: a fresh LiveData per call, true when the response carries data, false on
   * missing data or a transport failure.
   */
  public LiveData<Boolean> leaveEvent(int eventId) {
    final MutableLiveData<Boolean> booleanResponse = new MutableLiveData<>();
    apolloClient.mutate(new LeaveEventMutation(eventId))
        .enqueue(new ApolloCall.Callback<LeaveEventMutation.Data>() {
          @Override
          public void onResponse(@NotNull Response<LeaveEventMutation.Data> response) {
            booleanResponse.postValue(response.getData() != null);
          }

          @Override
          public void onFailure(@NotNull ApolloException e) {
            e.printStackTrace();
            booleanResponse.postValue(false);
          }
        });

    return booleanResponse;
  }

  /**
   * Shares one LiveData across calls, so observers opened for one id can receive the event fetched
   * for a different id requested later.
   */
  public LiveData<GetEventQuery.GetEvent> getEvent(int eventId) {
    apolloClient.query(new GetEventQuery(eventId))
        .enqueue(new ApolloCall.Callback<GetEventQuery.Data>() {

          @Override
          public void onResponse(@NotNull Response<GetEventQuery.Data> response) {
            // Null is posted when there is no data or no event, so an unknown id and a failed
            // request both reach observers as null.
            if (response.getData() != null && response.getData().getEvent() != null) {
              eventMutableLiveData.postValue(response.getData().getEvent());
            } else {
              eventMutableLiveData.postValue(null);
            }
          }

          @Override
          public void onFailure(@NotNull ApolloException e) {
            e.printStackTrace();
            eventMutableLiveData.postValue(null);
          }
        });

    return eventMutableLiveData;
  }

}
