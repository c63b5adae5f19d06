/*
 * Defines the place category identifiers as string constants, each value starting with SY, inside
 * a companion object. Kotlin code refers to them as PlaceCategories.Name, and Java code sees them
 * as static fields. Being const, every value is inlined at its use sites, so changing a string
 * requires the code that uses it to be recompiled.
 */
package com.brilabex.sdk.places

/**
 * The class has no instance state or methods; only the constants in the companion carry meaning.
 */
class PlaceCategories {
    companion object {
        /**
         * General and Unknown are separate values, so a comparison against one never matches the
         * other.
         */
        const val General = "SYGeneral"
        const val Unknown = "SYUnknown"
        const val NaturalReserve = "SYNaturalReserve"
        const val Rocks = "SYRocks"
        const val Company = "SYCompany"
        const val Warehouse = "SYWarehouse"
        const val Opera = "SYOpera"
        const val CityHall = "SYCityHall"
        const val Construction = "SYConstruction"
        const val Metro = "SYMetro"
        const val Abbey = "SYAbbey"
        const val BovagGarage = "SYBovagGarage"
        const val ForestArea = "SYForestArea"
        /**
         * Here the value writes "and" in lower case while the constant name uses "And". The value
         * therefore cannot be rebuilt by adding SY in front of the Kotlin name, so callers should
         * use the constant itself.
         */
        const val ParkAndRecreationArea = "SYParkandRecreationArea"
        const val WaterSport = "SYWaterSport"
        const val TennisCourt = "SYTennisCourt"
        const val MotoringOrganizationOffice = "SYMotoringOrganizationOffice"
        const val Squares = "SYSquares"
        /**
         * IceSkatingRink and SkatingRink are distinct strings, so one category never matches the
         * other.
         */
        const val IceSkatingRink = "SYIceSkatingRink"
        const val Windmill = "SYWindmill"
        const val PublicTransportStop = "SYPublicTransportStop"
        const val WaterMill = "SYWaterMill"
        const val Prison = "SYPrison"
        const val EmergencyMedicalService = "SYEmergencyMedicalService"
        const val Courthouse = "SYCourthouse"
        const val ScenicPanoramicView = "SYScenicPanoramicView"
        const val Professionals = "SYProfessionals"
        const val EmergencyCallStation = "SYEmergencyCallStation"
        const val RecreationFacility = "SYRecreationFacility"
        const val Monument = "SYMonument"
        const val Bank = "SYBank"
        const val EcotourismSites = "SYEcotourismSites"
        const val ElectronicsMobiles = "SYElectronicsMobiles"
        const val ConventionCentre = "SYConventionCentre"
        const val IndustrialBuilding = "SYIndustrialBuilding"
        const val Embassy = "SYEmbassy"
        const val GolfCourse = "SYGolfCourse"
        const val WalkingArea = "SYWalkingArea"
        const val ImportantTouristAttraction = "SYImportantTouristAttraction"
        const val Toll = "SYToll"
        const val SkatingRink = "SYSkatingRink"
        const val Theatre = "SYTheatre"
        const val Library = "SYLibrary"
        const val Exchange = "SYExchange"
        const val Zoo = "SYZoo"
        const val Freeport = "SYFreeport"
        const val MusicCentre = "SYMusicCentre"
        const val YachtBasin = "SYYachtBasin"
        const val NativesReservation = "SYNativesReservation"
        const val Pharmacy = "SYPharmacy"
        const val TraditionalFashion = "SYTraditionalFashion"
        /**
         * BorderPoint and FrontierCrossing are separate values, and each only equals itself.
         */
        const val BorderPoint = "SYBorderPoint"
        const val SkiLiftStation = "SYSkiLiftStation"
        /**
         * Restaurant, RoadSideDiner and RestaurantArea each have their own value.
         */
        const val Restaurant = "SYRestaurant"
        /**
         * The value lowers "and" just as ParkAndRecreationArea does.
         */
        const val PastryAndSweets = "SYPastryandSweets"
        const val Hippodrome = "SYHippodrome"
        const val OpticiansSunglasses = "SYOpticiansSunglasses"
        const val RoadSideDiner = "SYRoadSideDiner"
        const val KidsPlace = "SYKidsPlace"
        const val Archeology = "SYArcheology"
        const val Castle = "SYCastle"
        /**
         * The value writes "Renta" where the name has "RentA"; RentACarParking follows the same
         * pattern.
         */
        const val RentACarFacility = "SYRentaCarFacility"
        const val PoliceStation = "SYPoliceStation"
        const val CaravanSite = "SYCaravanSite"
        const val Services = "SYServices"
        const val HuntingShop = "SYHuntingShop"
        const val TravelAgency = "SYTravelAgency"
        /**
         * The value lowers "of" relative to the constant name.
         */
        const val PlaceOfWorship = "SYPlaceofWorship"
        const val SwimmingPool = "SYSwimmingPool"
        const val RestArea = "SYRestArea"
        const val AmusementPark = "SYAmusementPark"
        const val Port = "SYPort"
        const val TrafficLights = "SYTrafficLights"
        const val Nightlife = "SYNightlife"
        const val Lighthouse = "SYLighthouse"
        const val StatePoliceOffice = "SYStatePoliceOffice"
        /**
         * The value lowers "or" relative to the constant name.
         */
        const val HotelOrMotel = "SYHotelorMotel"
        const val GovernmentOffice = "SYGovernmentOffice"
        const val CargoCentre = "SYCargoCentre"
        const val BreakdownService = "SYBreakdownService"
        const val LocalNames = "SYLocalNames"
        const val AirlineAccess = "SYAirlineAccess"
        /**
         * The value lowers "and", unlike HairAndBeauty and ParkAndRide, which keep "And".
         */
        const val CoachAndLorryParking = "SYCoachandLorryParking"
        /**
         * Shop, MobileShop, Supermarket and ShoppingCentre are unrelated strings; nothing here
         * groups them together.
         */
        const val Shop = "SYShop"
        const val PostOffice = "SYPostOffice"
        const val RailwayStation = "SYRailwayStation"
        const val CafePub = "SYCafePub"
        /**
         * Church and Mosque are separate from PlaceOfWorship, so a check for one never matches the
         * others.
         */
        const val Church = "SYChurch"
        const val BuildingFootprint = "SYBuildingFootprint"
        const val Airport = "SYAirport"
        const val CommunityCentre = "SYCommunityCentre"
        const val Mosque = "SYMosque"
        const val MobileShop = "SYMobileShop"
        const val BusStation = "SYBusStation"
        const val CarRacetrack = "SYCarRacetrack"
        /**
         * Sports, SportsCentre and SportsHall are three different values.
         */
        const val Sports = "SYSports"
        const val MoneyTransfer = "SYMoneyTransfer"
        const val SpeedCameras = "SYSpeedCameras"
        const val MedicalMaterial = "SYMedicalMaterial"
        const val TransportCompany = "SYTransportCompany"
        const val ExhibitionCentre = "SYExhibitionCentre"
        const val AgriculturalIndustry = "SYAgriculturalIndustry"
        const val HairAndBeauty = "SYHairAndBeauty"
        const val Doctor = "SYDoctor"
        const val LeisureCentre = "SYLeisureCentre"
        const val Dentist = "SYDentist"
        const val JewelleryWatches = "SYJewelleryWatches"
        const val FirstAidPost = "SYFirstAidPost"
        const val GiftsAntiques = "SYGiftsAntiques"
        const val LifestyleFitness = "SYLifestyleFitness"
        const val LadiesFashion = "SYLadiesFashion"
        const val AccessoriesFurniture = "SYAccessoriesFurniture"
        /**
         * CashDispenser and ATM are separate values; code that handles one does not match the
         * other.
         */
        const val CashDispenser = "SYCashDispenser"
        const val BooksCards = "SYBooksCards"
        const val CulturalCentre = "SYCulturalCentre"
        const val CarServices = "SYCarServices"
        const val ChildrenToys = "SYChildrenToys"
        const val ParkingGarage = "SYParkingGarage"
        /**
         * Cemetery and MilitaryCemetery differ, so matching one does not match the other.
         */
        const val Cemetery = "SYCemetery"
        const val MilitaryInstallation = "SYMilitaryInstallation"
        const val HolidayArea = "SYHolidayArea"
        const val ChildrensFashion = "SYChildrensFashion"
        const val MountainPass = "SYMountainPass"
        const val OpenParkingArea = "SYOpenParkingArea"
        const val CarRepairFacility = "SYCarRepairFacility"
        const val Cinema = "SYCinema"
        const val RealEstate = "SYRealEstate"
        /**
         * Like RentACarFacility, the value writes "Renta".
         */
        const val RentACarParking = "SYRentaCarParking"
        const val Supermarket = "SYSupermarket"
        const val ChevroletCarRepair = "SYChevroletCarRepair"
        const val MilitaryCemetery = "SYMilitaryCemetery"
        const val TouristInformationOffice = "SYTouristInformationOffice"
        /**
         * The Chevrolet dealer and repair values are separate from CarDealer and
         * CarRepairFacility.
         */
        const val ChevroletCarDealer = "SYChevroletCarDealer"
        const val ConcertHall = "SYConcertHall"
        const val Museum = "SYMuseum"
        const val MountainPeak = "SYMountainPeak"
        const val Kindergarten = "SYKindergarten"
        const val School = "SYSchool"
        const val ShoppingCentre = "SYShoppingCentre"
        const val CosmeticsPerfumes = "SYCosmeticsPerfumes"
        const val ATM = "SYATM"
        const val ArtsCentre = "SYArtsCentre"
        const val Beach = "SYBeach"
        const val BusinessFacility = "SYBusinessFacility"
        const val CampingGround = "SYCampingGround"
        const val CarDealer = "SYCarDealer"
        const val CarShippingTerminal = "SYCarShippingTerminal"
        const val Casino = "SYCasino"
        const val CollegeUniversity = "SYCollegeUniversity"
        const val CommercialBuilding = "SYCommercialBuilding"
        const val Condominium = "SYCondominium"
        const val Customs = "SYCustoms"
        const val DepartmentStore = "SYDepartmentStore"
        const val Entertainment = "SYEntertainment"
        const val Factories = "SYFactories"
        const val FactoryGroundPhilips = "SYFactoryGroundPhilips"
        const val FashionAccessories = "SYFashionAccessories"
        const val FashionMixed = "SYFashionMixed"
        const val FerryTerminal = "SYFerryTerminal"
        const val FireBrigade = "SYFireBrigade"
        const val Food = "SYFood"
        const val Fortress = "SYFortress"
        const val FrontierCrossing = "SYFrontierCrossing"
        const val Groceries = "SYGroceries"
        const val HospitalPolyclinic = "SYHospitalPolyclinic"
        const val Media = "SYMedia"
        const val MensFashion = "SYMensFashion"
        const val Monastery = "SYMonastery"
        const val ParkAndRide = "SYParkAndRide"
        const val PersonalServices = "SYPersonalServices"
        const val PetrolStation = "SYPetrolStation"
        const val PublicPhone = "SYPublicPhone"
        const val RestaurantArea = "SYRestaurantArea"
        const val ShoesBags = "SYShoesBags"
        const val SportsCentre = "SYSportsCentre"
        const val SportsHall = "SYSportsHall"
        const val Stadium = "SYStadium"
        const val VehicleEquipmentProvider = "SYVehicleEquipmentProvider"
        const val Veterinarian = "SYVeterinarian"
        const val Wikipedia = "SYWikipedia"
        /**
         * The order of declaration has no effect on any value; each constant stands on its own.
         */
        const val Winery = "SYWinery"
    }
}
