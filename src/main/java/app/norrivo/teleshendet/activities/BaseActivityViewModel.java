/*
 * A view model that holds the application and its Apollo client. endLastCall sends a leave-call
 * mutation for the call id last stored in LocalStorage, and getLanguages passes the parent's
 * language LiveData straight through.
 */
package app.norrivo.teleshendet.activities;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloClient;
import com.example.LanguagesQuery;
import com.example.LeaveCallMutation;

import java.util.List;

public class BaseActivityViewModel extends TeleDocViewModel {

    TeleDocApp teleDocApp;
    ApolloClient apolloClient;

    public BaseActivityViewModel(Application application) {
        super(application);
        teleDocApp = (TeleDocApp) application;
        apolloClient = teleDocApp.getApolloClient();
    }

    public void endLastCall(){
        int lastCallId = LocalStorage.getInstance().getLastCallId();
        // A stored id of 0 is treated as no call, and nothing is sent.
        if (lastCallId == 0) {
            return;
        }
        // No callback is given, so the result of the mutation is not observed.
        apolloClient.mutate(new LeaveCallMutation(lastCallId)).enqueue(null);
    }

    @Override
    public LiveData<List<LanguagesQuery.Language>> getLanguages() {
        return super.getLanguages();
    }
}
