/*
 * Wraps the GraphQL calls behind a medical card screen: loading a card and the concern categories,
 * creating a card, generating and opening its PDF, adding and deleting documents and comments, and
 * fetching e-mail text. Every request is enqueued on the inherited apolloClient, and its outcome
 * is posted with postValue from the callback thread. The card data, the concern list and the
 * download and deletion flags are shared fields, so one observer sees the results of later calls
 * too. Card creation, comment creation and e-mail text get a new LiveData on each call.
 * medicalCardId, set by getMedicalCard or generateMedicalCardPDF, names the PDF file that
 * writeResponseBodyToDisk writes, and that write sets pathName.
 */
package app.norrivo.teleshendet.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.service.FileOperationsService;
import app.norrivo.teleshendet.service.ServiceGenerator;
import app.norrivo.teleshendet.tool.UtilsKt;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.AddDocumentToMedicalCardMutation;
import com.example.CreateDocumentCommentMutation;
import com.example.CreateMedicalCardCommentMutation;
import com.example.CreateMedicalCardMutation;
import com.example.DeleteDocumentCommentMutation;
import com.example.DeleteDocumentFromMedicalMutation;
import com.example.DeleteMedicalCardCommentMutation;
import com.example.GenerateMedicalCardPDFMutation;
import com.example.GetMedicalCardConcernsQuery;
import com.example.GetMyMedicalCardQuery;
import com.example.GetRecipeEmailTextForMedicalCardQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class MedicalCardViewModel extends TeleDocViewModel {
    private static final String TAG = "MedicalCardViewModel";
    /**
     * Last id passed to getMedicalCard or generateMedicalCardPDF, and 0 until either runs;
     * writeResponseBodyToDisk puts it into the PDF file name.
     */
    private int medicalCardId = 0;
    /**
     * Replaced by a new object on every createMedicalCard call, so an observer of an earlier
     * result never sees a later card's outcome.
     */
    private MutableLiveData<ApiResponse<CreateMedicalCardMutation.Data>> createMedicalCardMutableLiveData;
    /**
     * Empty until writeResponseBodyToDisk runs; it is set before the file is opened, so it holds
     * the path even when the write then fails.
     */
    private String pathName = "";
    private final MutableLiveData<GetMyMedicalCardQuery.GetMedicalCard> data = new MutableLiveData<>();
    private final MutableLiveData<List<GetMedicalCardConcernsQuery.MedicalConcernCategory>> medicalCardsConcerns = new MutableLiveData<>();
    /**
     * Receives false from three places: a card response with no data, a PDF mutation failure, and
     * a failed download or disk write.
     */
    private final MutableLiveData<Boolean> isDownloaded = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isDocumentDeleted = new MutableLiveData<>();
    /**
     * Shared by deleteMedicalCardComment and deleteDocumentComment, so an observer of either also
     * sees the other's results.
     */
    private final MutableLiveData<Boolean> isCommentDeleted = new MutableLiveData<>();
    private MutableLiveData<ApiResponse<String>> emailTextRecipe;

    public MedicalCardViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the shared data LiveData at once, and the card arrives later. When the response has
     * no data, data keeps its old value and isDownloaded gets false instead. When the request
     * fails, data gets null, so observers must handle null.
     */
    public LiveData<GetMyMedicalCardQuery.GetMedicalCard> getMedicalCard(int medicalCardId) {
        this.medicalCardId = medicalCardId;
        apolloClient.query(new GetMyMedicalCardQuery(medicalCardId)).enqueue(new ApolloCall.Callback<GetMyMedicalCardQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<GetMyMedicalCardQuery.Data> response) {
                if (response.getData() != null) {
                    data.postValue(response.getData().getMedicalCard());
                } else {
                    isDownloaded.postValue(false);
                }
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }

    /**
     * A response with null data posts nothing, leaving the previous list in place; a failed
     * request posts null.
     */
    public LiveData<List<GetMedicalCardConcernsQuery.MedicalConcernCategory>> getMedicalConcernCategories() {
        apolloClient.query(new GetMedicalCardConcernsQuery()).enqueue(new ApolloCall.Callback<GetMedicalCardConcernsQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<GetMedicalCardConcernsQuery.Data> response) {
                if (response.getData() != null) {
                    medicalCardsConcerns.postValue(response.getData().medicalConcernCategories());
                }
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                medicalCardsConcerns.postValue(null);
            }
        });
        return medicalCardsConcerns;
    }

    /**
     * When the mutation returns a URL, an intent from UtilsKt.getPdfOpenerIntent opens it. This
     * method never posts true to the returned isDownloaded; only a failed request posts false to
     * it.
     */
    public LiveData<Boolean> generateMedicalCardPDF(int medicalCardId) {
        this.medicalCardId = medicalCardId;
        apolloClient.mutate(new GenerateMedicalCardPDFMutation(medicalCardId)).enqueue(new ApolloCall.Callback<GenerateMedicalCardPDFMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<GenerateMedicalCardPDFMutation.Data> response) {
                if (response.getData() != null && response.getData().generateMedicalCardPDF() != null) {
                    Intent pdfIntent = UtilsKt.getPdfOpenerIntent(response.getData().generateMedicalCardPDF().url());
                    // Needed because startActivity is called on the application context, outside
                    // any Activity task; Android refuses such a start without this flag.
                    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    teleDocApp.startActivity(pdfIntent);
                }
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                isDownloaded.postValue(false);
            }
        });
        return isDownloaded;
    }

    public MutableLiveData<ApiResponse<CreateMedicalCardMutation.Data>> createMedicalCard(int patientId, @NonNull String firstName, @NonNull String lastName,
                                                                                          @NonNull String dateOfBirth, @NonNull String address,
                                                                                          @NonNull String phone, int insuranceCard) {
        createMedicalCardMutableLiveData = new MutableLiveData<>();
        // Held locally so the callback posts to this call's object even if a later call replaces
        // the field first.
        final MutableLiveData<ApiResponse<CreateMedicalCardMutation.Data>> createResultLiveData = createMedicalCardMutableLiveData;
        apolloClient.mutate(new CreateMedicalCardMutation(patientId, firstName, lastName, dateOfBirth, address, phone, insuranceCard)).enqueue(new ApolloCall.Callback<CreateMedicalCardMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<CreateMedicalCardMutation.Data> response) {
                ApiResponse<CreateMedicalCardMutation.Data> result;
                if (response.hasErrors()) {
                    // Only the first GraphQL error's message is kept, and the response's hashCode
                    // is used as the error code. For example, two errors give an ApiResponse
                    // carrying just the first message.
                    result = new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage()));
                } else {
                    result = new ApiResponse<>(response.getData());
                }
                createResultLiveData.postValue(result);
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                // A network or parse failure becomes an error ApiResponse built from the
                // exception's hashCode and message, so observers always get a value.
                createResultLiveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return createMedicalCardMutableLiveData;
    }

    /**
     * Posts to the shared isDocumentDeleted, so repeated deletions overwrite one another's result.
     */
    public LiveData<Boolean> deleteMedicalCardDocument(int id) {
        apolloClient.mutate(new DeleteDocumentFromMedicalMutation(id)).enqueue(new ApolloCall.Callback<DeleteDocumentFromMedicalMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<DeleteDocumentFromMedicalMutation.Data> response) {
                // Success means only that the response carries no GraphQL errors; the returned
                // data is not inspected.
                isDocumentDeleted.postValue(!response.hasErrors());
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                isDocumentDeleted.postValue(false);
            }
        });
        return isDocumentDeleted;
    }

    /**
     * Each call hands back its own result, so an observer sees only the answer to its own send.
     */
    public LiveData<Boolean> createMedicalCardComment(int id, String comment) {
        MutableLiveData<Boolean> isCommentAdded = new MutableLiveData<>();
        // The LiveData returned here is the one local to this call, so a second send cannot
        // overwrite this result.
        apolloClient.mutate(new CreateMedicalCardCommentMutation(id, comment)).enqueue(new ApolloCall.Callback<CreateMedicalCardCommentMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<CreateMedicalCardCommentMutation.Data> response) {
                isCommentAdded.postValue(!response.hasErrors());
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                isCommentAdded.postValue(false);
            }
        });
        return isCommentAdded;
    }

    /**
     * Each call hands back its own result, as createMedicalCardComment does.
     */
    public LiveData<Boolean> createDocumentComment(int id, String comment) {
        MutableLiveData<Boolean> isCommentAdded = new MutableLiveData<>();
        apolloClient.mutate(new CreateDocumentCommentMutation(id, comment)).enqueue(new ApolloCall.Callback<CreateDocumentCommentMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<CreateDocumentCommentMutation.Data> response) {
                // As for card comments, true means only that there were no GraphQL errors.
                isCommentAdded.postValue(!response.hasErrors());
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                isCommentAdded.postValue(false);
            }
        });
        return isCommentAdded;
    }

    /**
     * The result goes to the same isCommentDeleted that deleteDocumentComment uses, so observers
     * cannot tell which deletion produced it.
     */
    public LiveData<Boolean> deleteMedicalCardComment(int id) {
        apolloClient.mutate(new DeleteMedicalCardCommentMutation(id)).enqueue(new ApolloCall.Callback<DeleteMedicalCardCommentMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<DeleteMedicalCardCommentMutation.Data> response) {
                isCommentDeleted.postValue(!response.hasErrors());
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                isCommentDeleted.postValue(false);
            }
        });
        return isCommentDeleted;
    }

    private void downloadFile(String downloadUrl) {
        FileOperationsService service = ServiceGenerator.createService(FileOperationsService.class);
        Call<ResponseBody> call = service.downloadFileWithDynamicUrlSync(downloadUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "server contacted and has file");

                    boolean writtenToDisk = writeResponseBodyToDisk(response.body());
                    isDownloaded.postValue(writtenToDisk);
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Log.d(TAG, "server contact failed");
                    isDownloaded.postValue(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
                throwable.printStackTrace();
                Log.e(TAG, "error");
                isDownloaded.postValue(false);
            }
        });
    }

    /**
     * Empty string until writeResponseBodyToDisk has run at least once on this instance.
     */
    public String getPathName() {
        return pathName;
    }

    /**
     * The inherited newDocument runs first, then the document is sent with the card-specific
     * mutation. The result goes to the inherited uploadLiveData: true when there are no GraphQL
     * errors, false otherwise or on failure.
     */
    @Override
    public void newDocument(int id, @NonNull String fileName, @NonNull String fileData) {
        super.newDocument(id, fileName, fileData);
        apolloClient.mutate(new AddDocumentToMedicalCardMutation(id, fileName, fileData)).enqueue(new ApolloCall.Callback<AddDocumentToMedicalCardMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<AddDocumentToMedicalCardMutation.Data> response) {
                uploadLiveData.postValue(!response.hasErrors());
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                uploadLiveData.postValue(false);
            }
        });
    }

    /**
     * Writes the body to a PDF in the app-specific external files directory, named after
     * medicalCardId, and overwrites any earlier file of that name. Returns true once the copy is
     * flushed. Returns false when any IOException occurs while opening, reading, writing or
     * closing.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        pathName = TeleDocApp.get().getExternalFilesDir(null)
                + File.separator
                + "2131951669-medical-card-"
                + medicalCardId
                + ".pdf";
        File medicalCardPdfFile = new File(pathName);
        try {
            // The copy runs in chunks of up to 4096 bytes. For example, a 10000-byte body may
            // arrive as reads of 4096, 4096 and 1808, then -1 ends the loop.
            byte[] fileReader = new byte[4096];
            // OkHttp reports -1 here when the length is unknown; the value is only logged, never
            // checked.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = body.byteStream();
                // The path was built just above, so a card id of 7 writes to a file ending in
                // "-7.pdf".
                outputStream = new FileOutputStream(medicalCardPdfFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                // The finally block still runs before this return. If closing a stream throws, the
                // outer catch turns the result into false.
                return true;
            } catch (IOException ignored) {
                return false;
            } finally {
                // Null checks are needed because byteStream or the FileOutputStream constructor
                // can throw before both streams are assigned.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Shares isCommentDeleted with deleteMedicalCardComment; success again means only that there
     * were no GraphQL errors.
     */
    public LiveData<Boolean> deleteDocumentComment(int id) {
        apolloClient.mutate(new DeleteDocumentCommentMutation(id)).enqueue(new ApolloCall.Callback<DeleteDocumentCommentMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<DeleteDocumentCommentMutation.Data> response) {
                isCommentDeleted.postValue(!response.hasErrors());
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                isCommentDeleted.postValue(false);
            }
        });
        return isCommentDeleted;
    }

    /**
     * A new LiveData is made on each call. The success value is just the e-mail text string taken
     * from the response data.
     */
    public LiveData<ApiResponse<String>> getEmailRecipeText(int medicalCardId) {
        emailTextRecipe = new MutableLiveData<>();
        final MutableLiveData<ApiResponse<String>> emailResultLiveData = emailTextRecipe;
        apolloClient.query(new GetRecipeEmailTextForMedicalCardQuery(medicalCardId)).enqueue(new ApolloCall.Callback<GetRecipeEmailTextForMedicalCardQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<GetRecipeEmailTextForMedicalCardQuery.Data> response) {
                ApiResponse<String> result;
                if (response.hasErrors()) {
                    // As in createMedicalCard, only the first error message is kept, with the
                    // response hashCode as the code.
                    result = new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage()));
                } else {
                    result = new ApiResponse<>(response.getData().getRecipeEmailTextForMedicalCard());
                }
                emailResultLiveData.postValue(result);
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                emailResultLiveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return emailTextRecipe;
    }
}
