/*
 * Holds the detail screen's UI state in one StateFlow and turns each DetailEvents value into a
 * call on DetailInteractor, whose DataState flows are folded back into that state. Each loader
 * collects its flow on the main dispatcher under a fresh Job: it copies isLoading from every
 * emission, writes any data into the state and pushes any message onto the message queue. The
 * favourites map is filled once at construction and replaced whenever the interactor calls
 * favouriteProfiles back. The owner must call onCleared so that the interactor drops this
 * listener.
 */
package com.gartelio.kundali.bhagya.interactors.detail

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfoQueueUtil
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.StateManager
import com.gartelio.kundali.bhagya.logging.DebugLogger
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DetailStateManager : StateManager<DetailUiState, DetailEvents>, KoinComponent, ProfileCacheImpl.FavouritesListener {

  /**
   * Every update replaces the whole DetailUiState through copy. StateFlow drops a value equal to
   * its current one, so a change is only seen if the new state compares unequal.
   */
  private val _detailUIStateFlow = MutableStateFlow(DetailUiState())
  val detailUIStateFlow: StateFlow<DetailUiState> = _detailUIStateFlow

  private val detailInteractor: DetailInteractor by inject()

  private val logger: DebugLogger by inject()

  /**
   * Construction registers this object as a favourites listener and starts the favourites load at
   * once, so the injected interactor is resolved here.
   */
  init {
    detailInteractor.addFavouritesListener(this)
    getAllFavouriteProfiles()
  }

  /**
   * Without this call the interactor keeps a reference to this manager and keeps delivering
   * favourites to it.
   */
  fun onCleared() {
    detailInteractor.removeFavouritesListener(this)
  }

  override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
    val queue = detailUIStateFlow.value.queue.copyOf()
    val genericMessageInfoQueueUtil = GenericMessageInfoQueueUtil()
    if (!genericMessageInfoQueueUtil.doesMessageAlreadyExistInQueue(
        queue = queue,
        messageInfo = messageInfo.build()
      )
    ) {
      // The message goes into a copy of the queue, which is published. A message equal to one
      // already queued is skipped, so repeated failures show once.
      queue.add(messageInfo.build())
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(queue = queue)
    }
  }

  override fun removeHeadMessage() {
    try {
      val queue = detailUIStateFlow.value.queue
      // The head is removed in place, so the state already holds this same changed queue object.
      // The empty queue is published first so that the next assignment counts as a change for
      // StateFlow.
      queue.remove()
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(queue = Queue(mutableListOf()))
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(queue = queue)
    } catch (e: Exception) {
      logger.log(message = "Nothing to remove from DialogQueue")
    }
  }

  override fun onTriggerEvent(event: DetailEvents) {
    when (event) {
      is DetailEvents.LoadProfile -> if (detailUIStateFlow.value.profile == null) { loadProfile(event.regNo) }
      is DetailEvents.ToggleFavourite -> toggleFavourite(event.profile)
      is DetailEvents.OnRemoveHeadMessageFromQueue -> removeHeadMessage()
      is DetailEvents.GetUser -> getUser()
      is DetailEvents.GetConfig -> getConfig()
    }
  }


  override fun getDefaultAppState(): DetailUiState {
    // Returns the current state, not a fresh default, so a caller asking later sees any data
    // already loaded.
    return detailUIStateFlow.value
  }

  /**
   * Each call starts another collector on Main with its own Job. StateFlow hands the current value
   * over at once, so provideNewState runs right away. Collection only stops when the returned
   * Closeable is closed.
   */
  override fun onChange(provideNewState: (DetailUiState) -> Unit): Closeable {
    val job = Job()
    detailUIStateFlow.onEach { state ->
      provideNewState(state)
    }.launchIn(CoroutineScope(Dispatchers.Main + job))

    return object : Closeable {
      override fun close() {
        job.cancel()
      }
    }
  }

  /**
   * onTriggerEvent ignores the returned Closeable, so this collection runs until the interactor's
   * flow completes. The same holds for the other loaders.
   */
  private fun loadProfile(regNo: String?): Closeable {
    logger.log(message = "Load Profile Start")
    val job = Job()
    detailInteractor.execute(regNo).onEach { state ->
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(isLoading = state.isLoading)
      state.data?.let { profile ->
        logger.log(message = "Load Profile Success")
        // The copied list is cleared at once, so the result is always exactly these five sections
        // in this order.
        val detailDataList = arrayListOf<DetailData>().apply { addAll(detailUIStateFlow.value.detailDataList) }
        detailDataList.clear()
        detailDataList.add(DetailData(title = "Basic Information:", getBasicInfoList(profile)))
        detailDataList.add(DetailData(title = "Professional Information:", getProfessionalInfoList(profile)))
        detailDataList.add(DetailData(title = "Kundli Information:", getKundliInfoList(profile)))
        detailDataList.add(DetailData(title = "Contact Information:", getContactInfoList(profile)))
        detailDataList.add(DetailData(title = "Additional Information:", getAdditionalInfoList(profile)))

        _detailUIStateFlow.value = detailUIStateFlow.value.copy(
            name = "${profile.firstName} ${profile.lastName}",
            profile = profile,
            detailDataList = detailDataList
        )
      }
      // One emission may carry both data and a message, and both are handled.
      state.message?.let { message ->
        logger.log(message = "Load Profile failure Reason -> ${message.description}")
        appendToMessageQueue(message)
      }
    }.launchIn(CoroutineScope(Dispatchers.Main + job))

    return object : Closeable {
      override fun close() {
        job.cancel()
      }
    }
  }

  private fun toggleFavourite(profile: Profile): Closeable {
    logger.log(message = "toggleFavourite Start")
    val job = Job()
    detailInteractor.toggleFavourite(profile).onEach { state ->
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(isLoading = state.isLoading)
      state.data?.let {
        logger.log(message = "toggleFavourite Success")

        // The flag written is the opposite of the passed-in profile's favourite, not of the
        // profile in the state. The content of data is ignored; only its presence counts. For
        // example, favourite false becomes a state profile with favourite true.
        _detailUIStateFlow.value = detailUIStateFlow.value.copy(profile = profile.copy(favourite = !profile.favourite))
      }
      state.message?.let { message ->
        logger.log(message = "toggleFavourite failure Reason -> ${message.description}")
        appendToMessageQueue(message)
      }
    }.launchIn(CoroutineScope(Dispatchers.Main + job))

    return object : Closeable {
      override fun close() {
        job.cancel()
      }
    }
  }

  private fun getUser(): Closeable {
    logger.log(message = "getUser() Start")
    val job = Job()
    detailInteractor.getUser().onEach { state ->
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(isLoading = state.isLoading)
      state.data?.let { user ->
        logger.log(message = "getUser() Success")
        // When data is null the earlier user stays in the state.
        _detailUIStateFlow.value = detailUIStateFlow.value.copy(
            user = user
        )
      }
      state.message?.let { message ->
        logger.log(message = "getUser() failure Reason -> ${message.description}")
        appendToMessageQueue(message)
      }
    }.launchIn(CoroutineScope(Dispatchers.Main + job))

    return object : Closeable {
      override fun close() {
        job.cancel()
      }
    }
  }

  private fun getConfig(): Closeable {
    logger.log(message = "getConfig")
    val job = Job()
    detailInteractor.getConfig().onEach { state ->
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(isLoading = state.isLoading)
      state.data?.let { config ->
        logger.log(message = "getConfig Success")
        // When data is null the earlier config stays in the state.
        _detailUIStateFlow.value = detailUIStateFlow.value.copy(
            config = config
        )
      }
      state.message?.let { message ->
        logger.log(message = "getConfig failure Reason -> ${message.description}")
        appendToMessageQueue(message)
      }
    }.launchIn(CoroutineScope(Dispatchers.Main + job))

    return object : Closeable {
      override fun close() {
        job.cancel()
      }
    }
  }

  /**
   * This runs from init, before any event arrives, so favouriteMap may fill before a profile is
   * loaded.
   */
  private fun getAllFavouriteProfiles(): Closeable {
    logger.log(message = "getAllFavouriteProfiles Start")
    val job = Job()
    detailInteractor.getAllFavouriteProfiles().onEach { state ->
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(isLoading = state.isLoading)
      state.data?.let { list ->
        logger.log(message = "getAllFavouriteProfiles Success")
        setFavouriteProfiles(list)
      }
      state.message?.let { message ->
        logger.log(message = "getAllFavouriteProfiles failure Reason -> ${message.description}")
        appendToMessageQueue(message)
      }
    }.launchIn(CoroutineScope(Dispatchers.Main + job))

    return object : Closeable {
      override fun close() {
        job.cancel()
      }
    }
  }

  private fun setFavouriteProfiles(profiles: List<Profile>) {
      // The map is keyed by regNo. Profiles without one all share the key "", and toMap keeps the
      // last of them. For example, [("1",true),(null,false),(null,true)] becomes {"1"=true,
      // ""=true}.
      _detailUIStateFlow.value = detailUIStateFlow.value.copy(
          favouriteMap = profiles.map { (it.regNo ?: "") to it.favourite }.toMap()
      )
  }

  private fun getBasicInfoList(profile: Profile): List<DetailDataBody> = mutableListOf<DetailDataBody>().also { list ->
      list.add(DetailDataBody("Name:", "${profile.firstName} ${profile.lastName}"))
      // "M" gives Male and "F" gives Female. Any other value, null included, gives an empty
      // string.
      list.add(DetailDataBody("Gender:", if (profile.sex == "M") { "Male" } else if (profile.sex == "F") { "Female" } else { "" }))
      list.add(DetailDataBody("Age:", profile.age))
      // Only single == true gives Never Married. false and null both give Second Marriage.
      list.add(DetailDataBody("Marital Status:", if (profile.single == true) { "Never Married" } else { "Second Marriage" }))
      // For example, feet 5 and inch 7 give "5 ft 7 inch".
      list.add(DetailDataBody("Height:", "${profile.feet} ft ${profile.inch} inch"))
      list.add(DetailDataBody("Location:", profile.location))
      list.add(DetailDataBody("Registration No.:", profile.regNo))
  }

  private fun getProfessionalInfoList(profile: Profile): List<DetailDataBody> = mutableListOf<DetailDataBody>().also { list ->
      list.add(DetailDataBody("Qualification:", profile.qualification))
      list.add(DetailDataBody("Working:", profile.working))
  }

  private fun getKundliInfoList(profile: Profile): List<DetailDataBody> = mutableListOf<DetailDataBody>().also { list ->
      list.add(DetailDataBody("Date of Birth:", profile.DOB))
      list.add(DetailDataBody("Time of Birth:", profile.tob))
      list.add(DetailDataBody("Place of Birth:", profile.pob))
      list.add(DetailDataBody("Nakshathra:", profile.nakshatra))
      list.add(DetailDataBody("Rashi:", profile.rashi))
      list.add(DetailDataBody("Gotra:", profile.gotra))
  }

  private fun getContactInfoList(profile: Profile): List<DetailDataBody> = mutableListOf<DetailDataBody>().also { list ->
      list.add(DetailDataBody("Phone Number:", profile.phoneNumber))
      list.add(DetailDataBody("Mobile Number:", profile.mobile))
      list.add(DetailDataBody("EMail:", profile.email))
  }

  private fun getAdditionalInfoList(profile: Profile): List<DetailDataBody> = mutableListOf<DetailDataBody>().also { list ->
      list.add(DetailDataBody("Created By:", profile.contact))
      // details and additional are joined by a line break into one field.
      list.add(DetailDataBody("Details:", "${profile.details}\n${profile.additional}"))
  }

  /**
   * This is called back through the interactor's favourites listener. It replaces the whole map
   * rather than merging into it.
   */
  override fun favouriteProfiles(favourites: List<Profile>) {
    setFavouriteProfiles(favourites)
  }
}
