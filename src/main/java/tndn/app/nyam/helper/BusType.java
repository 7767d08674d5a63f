/*
 * Turns a numeric bus type code into an English label. The codes are package-private instance
 * fields, so a caller creates an instance and calls outBusType, which compares the given code
 * against each field in turn.
 */
package tndn.app.nyam.helper;

public class BusType {
    int General = 1;
    int Seat = 2;
    int Village = 3;
    int Direct_Seat = 4;
    int Airport = 5;
    int Trunk_Express = 6;
    int Outer_Bus_Daejeon = 10;
    int Trunk = 11; //간선
    int Branch = 12; //지선
    int Circulation = 13; //순환
    int Wide_Area = 14; //광역
    int Express = 15; //급행
    int Intercity_Jeju = 21;
    int Intercity_Kyungki = 22;
    int Express_Trunk = 26;


    /**
     * Falls through the chained conditionals to the first field equal to busType. For example, 11
     * returns "Trunk Bus", while any code with no matching field, such as 7 or 0, returns "Error".
     */
    public String outBusType(int busType){
        return (General == busType) ? "General Bus" :
                (Seat == busType) ? "Seat Bus":
                (Village == busType) ? "Village Bus":
                (Direct_Seat == busType) ? "Direct_Seat Bus":
                (Airport == busType) ? "Airport Bus":
                (Trunk_Express == busType) ? "Trunk_Express Bus":
                (Outer_Bus_Daejeon == busType) ? "Outer_Bus_Daejeon Bus":
                (Trunk == busType) ? "Trunk Bus":
                (Branch == busType) ? "Branch Bus":
                (Circulation == busType) ? "Circulation Bus":
                (Wide_Area == busType) ? "Wide_Area Bus":
                (Express == busType) ? "Express Bus":
                (Intercity_Jeju == busType) ? "Intercity_Jeju Bus":
                (Intercity_Kyungki == busType) ? "Intercity_Kyungki Bus":
                (Express_Trunk == busType) ? "Express_Trunk Bus":
                "Error";
    }
}
