/*
 * Loads and edits the signed-in account through GraphQL: account, stories, configuration,
 * subscriptions, damage status and health card queries, plus mutations for the profile picture,
 * profile details and subscription claims. Construction immediately starts the account query,
 * whose result also updates LocalStorage and the profile image stream. Most methods enqueue an
 * Apollo call and return a LiveData field kept for the view model's lifetime, so repeat calls feed
 * the same observers; getConfigs alone creates a new LiveData per call. Query and claim results
 * are wrapped in ApiResponse, holding either the data or an ApiResponseError built from the first
 * GraphQL error or the transport exception, while the two profile updates report a Boolean.
 */
package app.norrivo.teleshendet.client;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.ClaimDemoSubscriptionMutation;
import com.example.ClaimSubscriptionUsingInsurancePolicyMutation;
import com.example.ClaimSubscriptionUsingTierCardMutation;
import com.example.ClientUpdateMutation;
import com.example.ConfigQuery;
import com.example.DamageStatusQuery;
import com.example.DoctorUpdateMutation;
import com.example.MeQuery;
import com.example.MyHealthInsuranceCardQuery;
import com.example.MySubscriptionsQuery;
import com.example.SetProfilePictureMutation;
import com.example.StoriesQuery;
import com.example.type.Gender;

import org.jetbrains.annotations.NotNull;

public class ProfileViewModel extends TeleDocViewModel {
  private static final String TAG = "ClientProfileViewModel";
  /**
   * Receives the URL from both setProfilePicture and getMe, so it holds whichever of those
   * responses arrived last; an empty string marks a failed or empty upload result.
   */
  private final MutableLiveData<String> imageUrlData = new MutableLiveData<>();
  private final MutableLiveData<ApiResponse<MeQuery.Data>> meMutableLiveData =
      new MutableLiveData<>();
  private final MutableLiveData<ApiResponse<StoriesQuery.Data>> storiesMutableLiveData =
      new MutableLiveData<>();
  private final MutableLiveData<ApiResponse<ClaimDemoSubscriptionMutation.Data>> demoSubsLiveData =
      new MutableLiveData<>();
  /**
   * Shared by updateClient and updateDoctor, so an observer attached for one update also sees the
   * outcome of the other.
   */
  private final MutableLiveData<Boolean> isProfileUpdated = new MutableLiveData<>();
  private final MutableLiveData<ApiResponse<ClaimSubscriptionUsingInsurancePolicyMutation.Data>>
      insuranceLinkData = new MutableLiveData<>();
  private final MutableLiveData<ApiResponse<ClaimSubscriptionUsingTierCardMutation.Data>>
      tierActivationData = new MutableLiveData<>();
  /**
   * This and the next two fields stay bound to their query for the view model's lifetime; every
   * fetch posts into the same instance.
   */
  private final MutableLiveData<ApiResponse<MySubscriptionsQuery.Data>> subscriptions = new MutableLiveData<>();
  private final MutableLiveData<ApiResponse<DamageStatusQuery.Data>> damages = new MutableLiveData<>();
  private final MutableLiveData<ApiResponse<MyHealthInsuranceCardQuery.Data>> healthCard = new MutableLiveData<>();



  public ProfileViewModel(Application application) {
    super(application);
    // Starting the account query here gives getMeData and getImageUri a pending result as soon as
    // the view model exists; calling getMe again starts another request into the same LiveData.
    getMe();
  }

  /**
   * Uploads the image under the given name, then publishes the returned profileImage URL to
   * observers and caches it in LocalStorage.
   */
  @Override
  public void setProfilePicture(String image, String name) {
    apolloClient.mutate(new SetProfilePictureMutation(image, name))
            .enqueue(new ApolloCall.Callback<SetProfilePictureMutation.Data>() {

              @Override
              public void onResponse(@NotNull Response<SetProfilePictureMutation.Data> response) {
                // Errors go to the inherited handleErrors first, but success depends only on a
                // result being present, so a response carrying both errors and data still updates
                // the picture.
                handleErrors(response.hasErrors(), response.getErrors());
                if (response.getData() != null && response.getData().setAccountProfilePicture() != null) {
                  SetProfilePictureMutation.SetAccountProfilePicture setAccountProfilePicture = response.getData().setAccountProfilePicture();
                  imageUrlData.postValue(setAccountProfilePicture.profileImage());
                    LocalStorage.getInstance().setProfilePictureURL(setAccountProfilePicture.profileImage());
                } else {
                    // Observers receive an empty string, not null, for a missing result and for a
                    // transport failure alike.
                    imageUrlData.postValue("");
                }
              }

              @Override
              public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                imageUrlData.postValue("");
              }
            });
  }

  public LiveData<ApiResponse<MeQuery.Data>> getMe() {
    apolloClient.query(new MeQuery())
            .enqueue(new ApolloCall.Callback<MeQuery.Data>() {
              @Override
              public void onResponse(@NotNull Response<MeQuery.Data> response) {
                handleErrors(response.hasErrors(), response.getErrors());
                // The account is written to LocalStorage only when the response has no GraphQL
                // errors; a null profileImage leaves the previous imageUrlData value and stored
                // URL untouched.
                if (!response.hasErrors()) {
                  LocalStorage.getInstance().createAccount(response.getData().me());
                    if (response.getData().me().profileImage() != null) {
                      imageUrlData.postValue(response.getData().me().profileImage());
                        LocalStorage.getInstance().setProfilePictureURL(response.getData().me().profileImage());
                    }
                }
                ApiResponse<MeQuery.Data> apiResponse;
                if (response.hasErrors()) {
                  // Only the first GraphQL error's message is kept, and the code is the response's
                  // hashCode rather than a server status: if the server returns errors A and B,
                  // observers see only A's message.
                  apiResponse = new ApiResponse<>(new ApiResponseError(response.hashCode(),
                          response.getErrors().get(0).getMessage()));
                } else {
                  apiResponse = new ApiResponse(response.getData());
                }
                meMutableLiveData.postValue(apiResponse);
              }

              @Override
              public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                // Transport failures are mapped the same way, using the exception's hashCode and
                // message.
                meMutableLiveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(),
                                e.getMessage())));
              }
            });
    return meMutableLiveData;
  }

  public LiveData<ApiResponse<StoriesQuery.Data>> getStories() {
    apolloClient.query(new StoriesQuery())
        .enqueue(new ApolloCall.Callback<StoriesQuery.Data>() {
          @Override
          public void onResponse(@NotNull Response<StoriesQuery.Data> response) {
            // Unlike getMe, errors here are not passed to handleErrors; observers learn of them
            // only through the ApiResponseError.
            ApiResponse<StoriesQuery.Data> apiResponse;
            if (response.hasErrors()) {
              apiResponse = new ApiResponse<>(new ApiResponseError(response.hashCode(),
                                     response.getErrors().get(0).getMessage()));
            } else {
              apiResponse = new ApiResponse(response.getData());
            }
            storiesMutableLiveData.postValue(apiResponse);
          }

          @Override
          public void onFailure(@NotNull ApolloException e) {
            e.printStackTrace();
            storiesMutableLiveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(),
                                                                                    e.getMessage())));
          }
        });

    return storiesMutableLiveData;
  }


  public LiveData<ApiResponse<ClaimDemoSubscriptionMutation.Data>> claimDemoSubscription() {
    apolloClient.mutate(new ClaimDemoSubscriptionMutation())
            .enqueue(new ApolloCall.Callback<ClaimDemoSubscriptionMutation.Data>() {
              @Override
              public void onResponse(@NotNull Response<ClaimDemoSubscriptionMutation.Data> response) {
                ApiResponse<ClaimDemoSubscriptionMutation.Data> apiResponse;
                if (response.hasErrors()) {
                  apiResponse = new ApiResponse<>(new ApiResponseError(response.hashCode(),
                          response.getErrors().get(0).getMessage()));

                } else {
                  apiResponse = new ApiResponse(response.getData());
                }

                // Posts into demoSubsLiveData, so a second claim's result replaces the first for
                // all observers.
                demoSubsLiveData.postValue(apiResponse);
              }

              @Override
              public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                demoSubsLiveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(),
                                                                                  e.getMessage())));
              }
            });
        return demoSubsLiveData;
  }

  public LiveData<Boolean> updateClient(String first_name, String family_name, String email,
                                        String phone_number, Gender gender) {

    // The current language code from the base class is sent along with the edited fields.
    apolloClient.mutate(new ClientUpdateMutation(first_name, family_name, email, phone_number,
                                                 gender, getLanguageCode()))
        .enqueue(new ApolloCall.Callback<ClientUpdateMutation.Data>() {
          @Override
          public void onResponse(@NotNull Response<ClientUpdateMutation.Data> response) {
            // Success is judged only by the absence of GraphQL errors; the returned data is not
            // inspected.
            isProfileUpdated.postValue(!response.hasErrors());
          }

          @Override
          public void onFailure(@NotNull ApolloException e) {
            e.printStackTrace();
            isProfileUpdated.postValue(false);
          }
        });

      return isProfileUpdated;
  }

    /**
     * Posts into the same isProfileUpdated as updateClient, with success again meaning no GraphQL
     * errors.
     */
    public LiveData<Boolean> updateDoctor(String firstName, String familyName, String email,
                                        String phoneNumber, Gender gender, String workplace,
                                        String description, int specialityId, int councilId, int title) {

      apolloClient.mutate(new DoctorUpdateMutation(firstName, familyName, email, phoneNumber,
              gender, workplace, description, specialityId, councilId, title, getLanguageCode()))
              .enqueue(new ApolloCall.Callback<DoctorUpdateMutation.Data>() {
                  @Override
                  public void onResponse(@NotNull Response<DoctorUpdateMutation.Data> response) {
                      isProfileUpdated.postValue(!response.hasErrors());
                  }

                  @Override
                  public void onFailure(@NotNull ApolloException e) {
                      e.printStackTrace();
                      isProfileUpdated.postValue(false);
                  }
              });

      return isProfileUpdated;
  }

  public LiveData<ApiResponse<ClaimSubscriptionUsingInsurancePolicyMutation.Data>> linkInsuranceToAccount(int insurerId, String policyNumber) {
      apolloClient.mutate(new ClaimSubscriptionUsingInsurancePolicyMutation(insurerId, policyNumber))
              .enqueue(new ApolloCall.Callback<ClaimSubscriptionUsingInsurancePolicyMutation.Data>() {
                  @Override
                  public void onResponse(@NotNull Response<ClaimSubscriptionUsingInsurancePolicyMutation.Data> response) {
                      // Same mapping as the queries: the data when there are no errors, otherwise
                      // the first error's message paired with the response's hashCode.
                      if (!response.hasErrors())
                          insuranceLinkData.postValue(new ApiResponse<>((response.getData())));
                      else
                          insuranceLinkData.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(),
                                  response.getErrors().get(0).getMessage())));
                  }

                  @Override
                  public void onFailure(@NotNull ApolloException e) {
                      e.printStackTrace();
                      insuranceLinkData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
                  }
              });
      return insuranceLinkData;
  }

  /**
   * Follows linkInsuranceToAccount step for step, but claims with a tier card code and posts into
   * tierActivationData.
   */
  public LiveData<ApiResponse<ClaimSubscriptionUsingTierCardMutation.Data>> activateTier(String tierCardCode) {
      apolloClient.mutate(new ClaimSubscriptionUsingTierCardMutation(tierCardCode))
              .enqueue(new ApolloCall.Callback<ClaimSubscriptionUsingTierCardMutation.Data>() {
                  @Override
                  public void onResponse(@NotNull Response<ClaimSubscriptionUsingTierCardMutation.Data> response) {
                      if (!response.hasErrors())
                          tierActivationData.postValue(new ApiResponse<>((response.getData())));
                      else
                          tierActivationData.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(),
                                  response.getErrors().get(0).getMessage())));
                  }

                  @Override
                  public void onFailure(@NotNull ApolloException e) {
                      e.printStackTrace();
                      tierActivationData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
                  }
              });
      return tierActivationData;
  }



  /**
   * Returns the stream without starting any request; it is filled by the constructor's getMe call,
   * later getMe calls or setProfilePicture.
   */
  public LiveData<String> getImageUri() {
    return imageUrlData;
  }
  /**
   * Like getImageUri, only exposes the LiveData that getMe fills; no query is sent.
   */
  public LiveData<ApiResponse<MeQuery.Data>> getMeData() {
      return meMutableLiveData;
  }
    public LiveData<ApiResponse<ConfigQuery.Data>> getConfigs() {
        // A fresh LiveData per call, so overlapping config requests each deliver to their own
        // observers.
        final MutableLiveData<ApiResponse<ConfigQuery.Data>> data = new MutableLiveData<>();

        apolloClient.query(new ConfigQuery())
        .enqueue(new ApolloCall.Callback<ConfigQuery.Data>() {
          @Override
          public void onResponse(@NotNull Response<ConfigQuery.Data> response) {
            ApiResponse<ConfigQuery.Data> apiResponse;
            if (response.hasErrors()) {
              apiResponse = new ApiResponse<>(new ApiResponseError(response.hashCode(),
                      response.getErrors().get(0).getMessage()));
            } else {
              apiResponse = new ApiResponse(response.getData());
            }
            data.postValue(apiResponse);
          }

          @Override
          public void onFailure(@NotNull ApolloException e) {
              e.printStackTrace();
              data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(),
                      e.getMessage())));
          }
        });

        return data;
    }

    /**
     * Returns the field typed as MutableLiveData, so callers hold a reference they can also post
     * to.
     */
    public MutableLiveData<ApiResponse<MySubscriptionsQuery.Data>> getMySubscriptions() {
      // The query's only argument is a fixed, defined true; callers cannot vary it.
      apolloClient.query(new MySubscriptionsQuery(new Input<>(true, true)))
              .enqueue(new ApolloCall.Callback<MySubscriptionsQuery.Data>() {
                  @Override
                  public void onResponse(@NotNull Response<MySubscriptionsQuery.Data> response) {
                      boolean hasErrors = response.hasErrors();
                      ApiResponse<MySubscriptionsQuery.Data> apiResponse =
                              hasErrors ? new ApiResponse<>(new ApiResponseError(response.hashCode(),
                              response.getErrors().get(0).getMessage())) : new ApiResponse<>(response.getData());
                      subscriptions.postValue(apiResponse);
                  }

                  @Override
                  public void onFailure(@NotNull ApolloException e) {
                      e.printStackTrace();
                      subscriptions.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
                  }
              });

        return subscriptions;
    }


    public MutableLiveData<ApiResponse<DamageStatusQuery.Data>> getDamages() {
        apolloClient.query(new DamageStatusQuery())
                .enqueue(new ApolloCall.Callback<DamageStatusQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<DamageStatusQuery.Data> response) {
                        // Same first-error mapping as getMySubscriptions, written as one
                        // conditional expression.
                        damages.postValue(response.hasErrors()
                                ? new ApiResponse<>(new ApiResponseError(response.hashCode(),
                                                                         response.getErrors().get(0).getMessage()))
                                : new ApiResponse<>(response.getData()));
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        e.printStackTrace();
                        damages.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
                    }
                });
        return damages;
    }

    public MutableLiveData<ApiResponse<MyHealthInsuranceCardQuery.Data>> getHealthCard() {
        apolloClient.query(new MyHealthInsuranceCardQuery())
                .enqueue(new ApolloCall.Callback<MyHealthInsuranceCardQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<MyHealthInsuranceCardQuery.Data> response) {
                        // Identical in shape to getDamages, posting into healthCard instead.
                        healthCard.postValue(response.hasErrors()
                                ? new ApiResponse<>(new ApiResponseError(response.hashCode(),
                                                                         response.getErrors().get(0).getMessage())) :
                                new ApiResponse(response.getData()));
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        e.printStackTrace();
                        healthCard.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));

                    }
                });

        return healthCard;
    }
}
